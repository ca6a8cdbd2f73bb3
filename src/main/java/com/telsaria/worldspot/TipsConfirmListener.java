/*
 * Buys one letter. It closes the dialog, finds the lowest empty answer slot, and looks among the
 * 24 tiles for a visible one showing the idiom's letter at that slot. If the coins can be taken,
 * the tile is clicked through the grid so the normal tap path fills it; otherwise a toast reports
 * too few coins. If no slot is empty or no matching tile is visible, nothing is charged.
 */
package com.telsaria.worldspot;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * 花金币把第一个空格的正确文字填入
 */
public class TipsConfirmListener implements View.OnClickListener {
	private final GameActivity activity;
	private final RelativeLayout dialog;

	public TipsConfirmListener(GameActivity activity, RelativeLayout dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.setVisibility(View.GONE);
		for (int s = 0; s < activity.idiom.length(); s++) {
			if ("".equals(((Button) activity.findViewById(s + 10000)).getText().toString())) {
				String letter = activity.idiom.substring(s, s + 1);
				for (int f = 0; f < 24; f++) {
					Button tile = (Button) activity.findViewById(f);
					if (tile.getVisibility() == View.VISIBLE && letter.equals(tile.getText().toString())) {
						// 价格取自提示文字中的数字
						int price = Integer.parseInt(activity.getString(R.string.gold_for_tips).replaceAll("\\D", ""));
						if (activity.addCoins(-price)) {
							((GridView) activity.findViewById(R.id.gridview)).performItemClick(tile, f, f);
						} else {
							Toast.makeText(activity, R.string.tips_no_coins, Toast.LENGTH_SHORT).show();
						}
						return;
					}
				}
				return;
			}
		}
	}
}
