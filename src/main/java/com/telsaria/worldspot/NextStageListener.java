/*
 * Leaves the pass panel and plays the next stage in the same activity: it hides the panel, clears
 * the answer slots, increments specid, which must parse as an int, and calls startStage with the
 * new id.
 */
package com.telsaria.worldspot;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 下一关
 */
public class NextStageListener implements View.OnClickListener {
	private final GameActivity activity;

	public NextStageListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.findViewById(R.id.pass_view).setVisibility(View.GONE);
		((LinearLayout) activity.findViewById(R.id.answer_select_content)).removeAllViews();
		activity.specid = "" + (Integer.parseInt(activity.specid) + 1);
		activity.startStage(activity.specid);
	}
}
