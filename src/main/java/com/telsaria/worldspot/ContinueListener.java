/*
 * Closes the game's dialog overlay by setting it to GONE, which leaves the already passed stage
 * open to be played again.
 */
package com.telsaria.worldspot;

import android.view.View;

/**
 * 已通过的关卡继续挑战
 */
public class ContinueListener implements View.OnClickListener {
	private final GameActivity activity;

	public ContinueListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.findViewById(R.id.dialog).setVisibility(View.GONE);
	}
}
