/*
 * Checks the recommended-games list: two rows, the second showing its name, stars, download count
 * and icon; a tap on it opens its store page, and back returns to the menu.
 */
package com.telsaria.worldspot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

public class RecommendTest extends Host {
	@Test
	public void listShowsAppsAndTapOpensStore() {
		RecomendGamesActivity games = open(RecomendGamesActivity.class, null);
		// Running the looper first lets the list lay out its rows, so getChildCount sees both.
		idle(0);
		ListView list = games.findViewById(R.id.listgame);
		assertEquals(2, list.getChildCount());
		View item = list.getChildAt(1);
		assertEquals("诗词填空", text(item.findViewById(R.id.txtGameName)));
		assertEquals("★★★", text(item.findViewById(R.id.txtGameStar)));
		assertEquals("5000+", text(item.findViewById(R.id.txtGameDownload)));
		assertEquals(R.drawable.game_two,
				shadowOf(((ImageView) item.findViewById(R.id.imggame)).getDrawable()).getCreatedFromResId());
		list.performItemClick(item, 1, 1);
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.telsaria.poemquiz", intent.getDataString());
		games.onBackPressed();
		assertEquals(MenuActivity.class.getName(), started().getComponent().getClassName());
	}
}
