/*
 * Returns to level selection through the activity's own onBackPressed handling.
 */
package com.telsaria.worldspot;

import android.view.View;

/**
 * 返回关卡选择
 */
public class ReselectListener implements View.OnClickListener {
	private final GameActivity activity;

	public ReselectListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
