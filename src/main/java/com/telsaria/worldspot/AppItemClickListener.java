/*
 * Opens the store page for a tapped list row. The row's item must be a Map, and its pkgName value
 * is appended to the store details URL; a missing key puts the text null into the URL. The URL is
 * opened with an ACTION_VIEW intent.
 */
package com.telsaria.worldspot;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 打开推荐游戏的商店页面
 */
public class AppItemClickListener implements AdapterView.OnItemClickListener {
	private final Activity activity;

	public AppItemClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<?, ?> item = (Map<?, ?>) parent.getItemAtPosition(position);
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + item.get("pkgName"))));
	}
}
