/*
 * Runs the countdown display of TimerBase on the given text view and, when the time is up, sets
 * the given view to GONE so it takes no space in the layout.
 */
package com.telsaria.worldspot;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * 广告倒计时，时间到隐藏广告层
 */
public class AdCountdownTimer extends TimerBase {
	private final View view;

	public AdCountdownTimer(Activity activity, long millisInFuture, long countDownInterval, TextView textView,
			View view) {
		super(millisInFuture, countDownInterval, textView);
		this.view = view;
	}

	@Override
	public void onFinish() {
		view.setVisibility(View.GONE);
	}
}
