/*
 * Lists other apps read from the apps XML resource. loadAppList walks the parser events and turns
 * each element whose name ends with "app" into a map. A SimpleAdapter binds name, stars, downloads
 * and image to the row views, and the clicks go to AppItemClickListener. Back returns to the menu.
 */
package com.telsaria.worldspot;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 更多游戏界面
 */
public class RecomendGamesActivity extends AppBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamelist);

		// 添加到堆栈
		AppManager.getInstance().addActivity(RecomendGamesActivity.this);

		ListView gamelistview = (ListView) findViewById(R.id.listgame);
		List<Map<String, Object>> data = loadAppList();
		// The four keys map in order to the four view ids; "pkgName" stays in each map without
		// being bound to a view.
		SimpleAdapter adap = new SimpleAdapter(this, data, R.layout.gameitems, new String[] { "txtName", "txtStar",
				"txtDownload", "imggame" }, new int[] { R.id.txtGameName, R.id.txtGameStar, R.id.txtGameDownload,
				R.id.imggame });
		gamelistview.setAdapter(adap);
		gamelistview.setOnItemClickListener(new AppItemClickListener(this));

	}

	private List<Map<String, Object>> loadAppList() {
		List<Map<String, Object>> lst = new ArrayList<Map<String, Object>>();
		Resources res = getResources();
		XmlResourceParser parser = res.getXml(R.xml.apps);
		try {
			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				switch (parser.getEventType()) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					// The attributes are read by position, so each element must list name, stars,
					// downloads, image name and package in that order.
					if (parser.getName().endsWith("app")) {
						Map<String, Object> item = new HashMap<String, Object>();
						item.put("txtName", parser.getAttributeValue(0));
						item.put("txtStar", parser.getAttributeValue(1));
						item.put("txtDownload", parser.getAttributeValue(2));
						// The image attribute is a resource name that Utils.getResId turns into an
						// id for the ImageView.
						item.put("imggame", Utils.getResId(parser.getAttributeValue(3)));
						item.put("pkgName", parser.getAttributeValue(4));
						lst.add(item);
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				default:
					break;
				}
				// The loop moves on only here, so every break above still reaches the next event.
				parser.next(); // 解析下一个xml
			}

		} catch (XmlPullParserException e) {

		} catch (IOException e) {
			e.printStackTrace();
		}
		parser.close();
		return lst;
	}

	// 返回键监听
	@Override
	public void onBackPressed() {
		// Back starts the menu activity instead of finishing.
		Intent intent = new Intent(RecomendGamesActivity.this, MenuActivity.class);
		startActivity(intent);
	}

}
