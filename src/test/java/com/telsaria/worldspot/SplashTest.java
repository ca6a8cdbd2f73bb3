/*
 * Launches the splash through the launcher intent to check the first start against later starts,
 * and the switch to the traditional-Chinese table under zh-rTW, with stage progress kept.
 */
package com.telsaria.worldspot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends Host {
	@Test
	public void firstStartMakesShortcutThenNextStartIsQuick() {
		LoadActivity load = launch();
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("图说成语", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals(LoadActivity.class.getName(),
				((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());
		assertEquals("正在加载数据…", ShadowToast.getTextOfLatestToast());
		assertEquals(1, app.getSharedPreferences("SP", Context.MODE_PRIVATE).getInt("versionCode", 0));
		// The menu opens at 3 s, not at 2.9 s, and the splash then finishes.
		idle(2900);
		assertNull(started());
		idle(100);
		assertEquals(MenuActivity.class.getName(), started().getComponent().getClassName());
		assertTrue(load.isFinishing());

		// versionChanged is static, so it is cleared before the second launch, which sends no new
		// broadcast or toast and reaches the menu within 1 s.
		AppConfig.versionChanged = false;
		launch();
		idle(1000);
		assertEquals(MenuActivity.class.getName(), started().getComponent().getClassName());
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void taiwanUsesTraditionalTableAndProgressStays() {
		launch();
		assertEquals("idiom_data", AppConfig.tableName);
		RuntimeEnvironment.setQualifiers("zh-rTW");
		launch();
		assertEquals("idiom_data_tw", AppConfig.tableName);
		GameActivity game = game("1");
		assertEquals("畫蛇添足", game.idiom);
		tap(game, game.idiom);
		// A second init keeps the existing file, so the pass recorded in the tw table still counts
		// as 1.
		IdiomDatabase.init(app);
		assertEquals(1, IdiomDatabase.getPassedStage(IdiomDatabase.openDatabase()));
	}
}
