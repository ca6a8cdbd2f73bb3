/*
 * Keeps one shared list of open activities so they can be closed together. addActivity records
 * each screen, and finishAllActivities finishes every recorded one before emptying the list, so a
 * later call finishes only screens added after it.
 */
package com.telsaria.worldspot;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理所有打开的Activity
 */
public class AppManager {
	private static final AppManager instance = new AppManager();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static AppManager getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void finishAllActivities() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
