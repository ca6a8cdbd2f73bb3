/*
 * Each time it runs, passes its activity to AdHelper.showAd, so it can be posted to a handler.
 */
package com.telsaria.worldspot;

import android.app.Activity;

/**
 * 主选单打开后显示插屏广告
 */
public class SplashRunnable implements Runnable {
	private final Activity activity;

	public SplashRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AdHelper.showAd(activity);
	}
}
