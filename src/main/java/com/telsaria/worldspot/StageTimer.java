/*
 * Counts a stage down through TimerBase. When time runs out, it clears the answer slots and calls
 * startStage with the same stage id, so the round begins again from the start.
 */
package com.telsaria.worldspot;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 闯关计时，时间到重新开始本关
 */
public class StageTimer extends TimerBase {
	private final GameActivity activity;
	private final String stageId;

	public StageTimer(GameActivity activity, long millisInFuture, long countDownInterval, TextView textView,
			String stageId) {
		super(millisInFuture, countDownInterval, textView);
		this.activity = activity;
		this.stageId = stageId;
	}

	@Override
	public void onFinish() {
		((LinearLayout) activity.findViewById(R.id.answer_select_content)).removeAllViews();
		activity.startStage(stageId);
	}
}
