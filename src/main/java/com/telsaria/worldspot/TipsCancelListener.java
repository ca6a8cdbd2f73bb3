/*
 * Hides the tips dialog it was given; no coins are spent and no letter is filled.
 */
package com.telsaria.worldspot;

import android.view.View;
import android.widget.RelativeLayout;

public class TipsCancelListener implements View.OnClickListener {
	private final RelativeLayout dialog;

	public TipsCancelListener(GameActivity activity, RelativeLayout dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.setVisibility(View.GONE);
	}
}
