/*
 * Checks the level screen after stage 1 is won: one page, level 2 open, level 3 locked, the swipe
 * hint toast, and back leading to the menu. touch() sends a real press and release, so a disabled
 * button can refuse it.
 */
package com.telsaria.worldspot;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LevelTest extends Host {
	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// Touch events pass through the enabled check, which a direct performClick would skip;
		// (2,2) lies inside the button.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2, 2, 0));
		// Waiting lets the click posted on release run.
		idle(200);
	}

	@Test
	public void openLevelStartsItsStageAndLockedStartsNothing() {
		GameActivity won = game("1");
		tap(won, won.idiom);
		LevelActivity level = open(LevelActivity.class, null);
		assertEquals("左右滑动查看更多关卡", ShadowToast.getTextOfLatestToast());
		ViewPager pager = level.findViewById(R.id.viewpager);
		assertEquals(1, pager.getAdapter().getCount());
		// The first row of page one holds levels 1 to 5, so child 2 is level 3 and child 1 is
		// level 2.
		ViewGroup row = (ViewGroup) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
		assertEquals("3", text(row.getChildAt(2)));
		touch(row.getChildAt(2));
		assertNull(started());
		touch(row.getChildAt(1));
		Intent intent = started();
		assertEquals("2", intent.getStringExtra("spec_id"));
		assertEquals("第2关", text(open(GameActivity.class, intent).findViewById(R.id.txtCurrentStage)));
		level.onBackPressed();
		assertEquals(MenuActivity.class.getName(), started().getComponent().getClassName());
	}
}
