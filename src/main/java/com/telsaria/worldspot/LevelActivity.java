/*
 * Shows the stage picker as a ViewPager with 40 stages per page. The page count and the opening
 * page come from the total stage count and the number of passed stages, both read from the idiom
 * database. Back returns to the menu.
 */
package com.telsaria.worldspot;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 关卡界面
 */
public class LevelActivity extends AppBaseActivity {

	/**
	 * ViewPager视图
	 */
	private ViewPager viewPager;// 对应的viewPager

	/**
	 * Never filled here; the pages come from LevelPagerAdapter.
	 */
	private List<View> pageViews = new ArrayList<View>();// 每个页面的view数据

	// 返回主选单方法
	public void clickBack(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back starts the menu activity instead of finishing.
		Intent intent = new Intent(LevelActivity.this, MenuActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level);

		// 添加到堆栈
		AppManager.getInstance().addActivity(LevelActivity.this);

		// 显示用户滑动选择关卡
		Toast tips = Toast.makeText(this, getString(R.string.tips_slidetosee), Toast.LENGTH_SHORT);
		tips.show();

		int totalLevel = IdiomDatabase.getStageCount();
		SQLiteDatabase db = IdiomDatabase.openDatabase();
		// The database is opened only to read the passed count and is closed straight away.
		int passLevel = IdiomDatabase.getPassedStage(db);
		db.close();

		// 设置viewpager
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// 设置缓存的页面数量 (viewpager默认缓存临近页面)
		viewPager.setOffscreenPageLimit(3);
		viewPager.setPageMargin(0);

		// 40 levels per page, e.g. 100 levels gives (100 + 39) / 40 = 3 pages.
		viewPager.setAdapter(new LevelPagerAdapter(this, (totalLevel + 39) / 40, totalLevel, passLevel));
		// 设置当前显示的item
		viewPager.setCurrentItem((passLevel - 1) / 40);
	}
}
