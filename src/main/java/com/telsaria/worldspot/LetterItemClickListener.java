/*
 * Handles a tap on a letter tile. The tile's text goes into the lowest empty answer slot, the
 * tile's id is stored in activity.pos for that slot, and the tile is hidden. Once the joined slot
 * texts reach the idiom's length, they are compared with activity.idiom: a match calls
 * showWinState, and a mismatch paints every slot red. A tap when no slot is empty changes nothing.
 */
package com.telsaria.worldspot;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

/**
 * 点击待选文字，填入第一个空格
 */
public class LetterItemClickListener implements AdapterView.OnItemClickListener {
	private final GameActivity activity;

	public LetterItemClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int n = activity.idiom.length();
		Button[] slots = new Button[n];
		int empty = -1;
		// Walking down from the last slot leaves empty at the lowest empty index; for slots 画,
		// blank, 蛇, blank it ends at 1.
		for (int s = n - 1; s >= 0; s--) {
			slots[s] = (Button) activity.findViewById(s + 10000);
			if ("".equals(slots[s].getText().toString())) {
				empty = s;
			}
		}
		if (empty < 0) {
			return;
		}
		if (activity.mp != null) {
			activity.mp.release();
		}
		if (AppConfig.soundOn) {
			activity.mp = MediaPlayer.create(activity, R.raw.click);
			activity.mp.start();
		}
		Button tile = (Button) view;
		slots[empty].setText(tile.getText());
		activity.pos[empty] = tile.getId();
		tile.setVisibility(View.INVISIBLE);

		StringBuilder answer = new StringBuilder();
		for (Button slot : slots) {
			slot.setTextColor(Color.WHITE);
			answer.append(slot.getText());
		}
		if (answer.length() < n) {
			return;
		}
		if (answer.toString().equals(activity.idiom)) {
			activity.showWinState();
		} else {
			for (Button slot : slots) {
				slot.setTextColor(Color.RED);
			}
		}
	}
}
