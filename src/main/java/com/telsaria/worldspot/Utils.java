/*
 * Small static helpers for the network state, drawable lookup by field name, and converting dp to
 * pixels.
 */
package com.telsaria.worldspot;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 按名称取drawable资源id，没有时返回0 */
	public static int getResId(String name) {
		try {
			return R.drawable.class.getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the cast rounds positive values to the nearest pixel: 40dp at density
		// 1.33 gives 53.2, then 53.7, and the cast makes it 53.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
