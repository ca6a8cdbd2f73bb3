/*
 * On each click, finds R.id.help in the given activity and sets it to GONE.
 */
package com.telsaria.worldspot;

import android.app.Activity;
import android.view.View;

public class HelpCloseListener implements View.OnClickListener {
	private final Activity activity;

	public HelpCloseListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.findViewById(R.id.help).setVisibility(View.GONE);
	}
}
