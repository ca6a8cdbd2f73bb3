/*
 * Drives game screens through Host to check the features around a stage: the replay dialog on a
 * passed stage, buying a letter with coins, and the share text. Progress stored by one game screen
 * is seen by the next one opened with game(), and started() takes the next intent the app
 * launched.
 */
package com.telsaria.worldspot;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GameExtrasTest extends Host {
	@Test
	public void passedStageAsksToContinueOrReselect() {
		GameActivity game = game("1");
		tap(game, game.idiom);
		game = game("1");
		View dialog = game.findViewById(R.id.dialog);
		assertEquals(View.VISIBLE, dialog.getVisibility());
		assertEquals("本关已通过，要再玩一次吗？", text(game.findViewById(R.id.txtMg)));
		game.findViewById(R.id.btnYes).performClick();
		assertEquals(View.GONE, dialog.getVisibility());
		game.findViewById(R.id.btnNO).performClick();
		assertEquals(LevelActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void tipSpendsCoinsOrIsRefused() {
		GameActivity game = game("1");
		View dialog = game.findViewById(R.id.dialog);
		// Coins start at 50 and a tip costs 10, so the first tip leaves 40 and puts 画, the first
		// letter of stage 1, in slot 10000.
		game.showTips(null);
		assertEquals("花10金币看一个字？", text(game.findViewById(R.id.txtMg)));
		game.findViewById(R.id.btnYes).performClick();
		assertEquals(View.GONE, dialog.getVisibility());
		assertEquals("40", text(game.findViewById(R.id.txt_coin)));
		assertEquals("画", text(game.findViewById(10000)));
		// Taking 35 more leaves 5, which is below the price of 10, so the second tip is refused:
		// the count stays at 5, slot 10001 stays empty, and the shortage toast appears.
		game.addCoins(-35);
		game.showTips(null);
		game.findViewById(R.id.btnYes).performClick();
		assertEquals("5", text(game.findViewById(R.id.txt_coin)));
		assertEquals("", text(game.findViewById(10001)));
		assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
		game.showTips(null);
		game.findViewById(R.id.btnNO).performClick();
		assertEquals(View.GONE, dialog.getVisibility());
	}

	@Test
	public void shareNamesStageAppAndStore() {
		game("3").onClickShare(null);
		// The started intent carries the send intent as its EXTRA_INTENT, as a chooser does.
		Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("我在第3关卡住了，快来帮我（图说成语）：\nhttps://play.google.com/store/apps/details?id=com.telsaria.worldspot",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
