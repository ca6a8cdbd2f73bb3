/*
 * On each tick, shows the whole seconds left on a text view; subclasses decide what onFinish does.
 */
package com.telsaria.worldspot;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时，每秒显示剩余秒数
 */
public abstract class TimerBase extends CountDownTimer {
	private final TextView textView;

	public TimerBase(long millisInFuture, long countDownInterval, TextView textView) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Adding 999 rounds up, so 599001 ms shows 600 and 1000 ms shows 1.
		textView.setText("" + (millisUntilFinished + 999) / 1000);
	}
}
