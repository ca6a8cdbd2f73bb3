/*
 * Plays stages through Host taps to check the core round: starting coins, timer and slots, the win
 * and its reward, a wrong answer, a replay without reward, moving on in place, and the restart
 * when time runs out. tiles() joins the texts of the visible tiles among ids 0 to 23, so its
 * length counts the tiles still on the grid.
 */
package com.telsaria.worldspot;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;

public class GameTest extends Host {
	static String tiles(GameActivity game) {
		StringBuilder s = new StringBuilder();
		for (int f = 0; f < 24; f++) {
			View tile = game.findViewById(f);
			s.append(tile.getVisibility() == View.VISIBLE ? text(tile) : "");
		}
		return s.toString();
	}

	@Test
	public void tapsToTheWin() {
		GameActivity game = game("1");
		assertEquals("第1关", text(game.findViewById(R.id.txtCurrentStage)));
		assertEquals("50", text(game.findViewById(R.id.txt_coin)));
		assertEquals("600", text(game.findViewById(R.id.txttime)));
		assertEquals(4, ((ViewGroup) game.findViewById(R.id.answer_select_content)).getChildCount());
		String tiles = tiles(game);
		assertEquals(24, tiles.length());
		// Each answer letter sits on exactly one tile, so tapping by letter picks no other tile
		// with the same text.
		for (char c : "画蛇添足".toCharArray()) {
			assertEquals(tiles.indexOf(c), tiles.lastIndexOf(c));
		}
		tap(game, "画蛇添足");
		assertEquals(View.VISIBLE, game.findViewById(R.id.pass_view).getVisibility());
		assertEquals("画蛇添足", text(game.findViewById(R.id.txtName)));
		assertEquals("释义：多此一举，反而坏事。\n", text(game.findViewById(R.id.txtInfo)));
		assertEquals("×5", text(game.findViewById(R.id.textView4)));
		// A first win adds 5 coins, so 50 becomes 55.
		assertEquals("55", text(game.findViewById(R.id.txt_coin)));
		assertEquals("", tiles(game));
		assertEquals(1, IdiomDatabase.getPassedStage(IdiomDatabase.openDatabase()));
	}

	@Test
	public void wrongAnswerTurnsRedAndLettersGoBack() {
		GameActivity game = game("1");
		// Removing the four answer letters leaves 20; of five taps, four fill the slots and the
		// fifth finds no empty slot and is ignored, so 20 tiles stay visible.
		String wrong = tiles(game).replaceAll("[画蛇添足]", "");
		tap(game, wrong.substring(0, 5));
		Button first = game.findViewById(10000), second = game.findViewById(10001);
		assertEquals(Color.RED, first.getCurrentTextColor());
		assertEquals(20, tiles(game).length());
		// Clicking the two filled slots empties them and brings their letters back to the grid, so
		// the count rises from 20 to 22.
		first.performClick();
		second.performClick();
		assertEquals("", text(first));
		assertEquals(22, tiles(game).length());
		tap(game, "画");
		assertEquals("画", text(first));
		assertEquals(Color.WHITE, first.getCurrentTextColor());
	}

	@Test
	public void replayGivesNoCoins() {
		GameActivity game = game("1");
		tap(game, game.idiom);
		game = game("1");
		tap(game, game.idiom);
		// ×0 and an unchanged 55 show that a replayed stage pays nothing.
		assertEquals("×0", text(game.findViewById(R.id.textView4)));
		assertEquals("55", text(game.findViewById(R.id.txt_coin)));
	}

	@Test
	public void nextStagePlaysInPlaceUntilTheLast() {
		// Stage 7 leads to stage 8; once that is won, Next is disabled and the bonus line shows
		// the all-cleared text.
		GameActivity game = game("7");
		tap(game, game.idiom);
		game.findViewById(R.id.btnNext).performClick();
		assertEquals(View.GONE, game.findViewById(R.id.pass_view).getVisibility());
		assertEquals("第8关", text(game.findViewById(R.id.txtCurrentStage)));
		assertEquals(4, ((ViewGroup) game.findViewById(R.id.answer_select_content)).getChildCount());
		tap(game, "狐假虎威");
		assertFalse(game.findViewById(R.id.btnNext).isEnabled());
		assertEquals("已通关！\n", text(game.findViewById(R.id.textView4)));
		assertEquals(View.GONE, game.findViewById(R.id.textView3).getVisibility());
	}

	@Test
	public void stageStartsOverWhenTimeRunsOut() {
		GameActivity game = game("1");
		tap(game, "画");
		// At 599 s the display shows 1; one more second ends the timer, and the stage restarts
		// with 600, empty slots, and all 24 tiles back.
		idle(599000);
		assertEquals("1", text(game.findViewById(R.id.txttime)));
		idle(1000);
		assertEquals("600", text(game.findViewById(R.id.txttime)));
		assertEquals(4, ((ViewGroup) game.findViewById(R.id.answer_select_content)).getChildCount());
		assertEquals("", text(game.findViewById(10000)));
		assertEquals(24, tiles(game).length());
	}
}
