/*
 * On a click, passes its game activity to AdHelper.showAd and ignores the clicked view.
 */
package com.telsaria.worldspot;

import android.view.View;

/**
 * 按硬币进入在线点数
 */
public class CoinClickListener implements View.OnClickListener {
	private final GameActivity activity;

	public CoinClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AdHelper.showAd(activity);
	}
}
