/*
 * Supplies the letter grid. Every list entry becomes a new Button 40dp high whose id is its
 * position, so other code finds tile f with findViewById(f). The button is neither focusable nor
 * clickable, so taps reach the grid's item click and are not consumed by the button.
 */
package com.telsaria.worldspot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.List;

/**
 * 24个待选文字，按钮id即位置
 */
public class LetterAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> data;

	public LetterAdapter(Context context, GameActivity activity, List<String> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 每次新建按钮：回收的按钮可能在上一关被隐藏
		Button bt = new Button(context);
		// Tile ids start at 0, while answer slots use ids from 10000 up, so the two ranges stay
		// apart as long as the list has fewer than 10000 entries.
		bt.setId(position);
		bt.setText(data.get(position));
		bt.setPadding(0, 0, 0, 0);
		bt.setFocusable(false);
		bt.setClickable(false);
		bt.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 40)));
		return bt;
	}
}
