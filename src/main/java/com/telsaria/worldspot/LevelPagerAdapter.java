/*
 * Builds the level-select pages as ViewPager asks for them. Page p holds levels 40p+1 through
 * 40(p+1), capped at totalLevel, in rows of five equal-weight buttons. Each button starts
 * GameActivity with its level number as the spec_id string extra. The page view itself serves as
 * the key object, which is why isViewFromObject compares by identity and destroyItem removes it
 * directly.
 */
package com.telsaria.worldspot;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 每页40关，5关一行
 */
public class LevelPagerAdapter extends PagerAdapter {
	private final Context context;
	private final int pages;
	private final int totalLevel;
	private final int passLevel;

	public LevelPagerAdapter(Context context, int pages, int totalLevel, int passLevel) {
		this.context = context;
		this.pages = pages;
		this.totalLevel = totalLevel;
		this.passLevel = passLevel;
	}

	@Override
	public int getCount() {
		return pages;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		for (int n = position * 40 + 1; n <= Math.min((position + 1) * 40, totalLevel); n++) {
			// Every page starts at 40p+1, which is 1 mod 5, so row is created before the first
			// button is added; rows then begin at levels 1, 6, 11 and so on.
			if (n % 5 == 1) {
				row = new LinearLayout(context);
				row.setWeightSum(5);
				page.addView(row);
			}
			final String level = "" + n;
			Button bt = new Button(context);
			bt.setText(level);
			// 已通过的关卡和下一关可以进入，其余锁定
			bt.setEnabled(n <= passLevel + 1);
			bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.startActivity(new Intent(context, GameActivity.class).putExtra("spec_id", level));
				}
			});
			row.addView(bt, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
