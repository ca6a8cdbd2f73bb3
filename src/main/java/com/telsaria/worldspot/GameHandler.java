/*
 * A Handler on the game activity's main looper that keeps a reference to that activity.
 */
package com.telsaria.worldspot;

import android.os.Handler;

public class GameHandler extends Handler {
	final GameActivity activity;

	public GameHandler(GameActivity activity) {
		super(activity.getMainLooper());
		this.activity = activity;
	}
}
