/*
 * Checks the menu: Start and More open the level and recommended-games screens, the help panel
 * opens and closes, and back must be pressed twice within two seconds to exit.
 */
package com.telsaria.worldspot;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends Host {
	@Test
	public void buttonsOpenScreensAndHelp() {
		MenuActivity menu = open(MenuActivity.class, null);
		menu.findViewById(R.id.buttonStart).performClick();
		assertEquals(LevelActivity.class.getName(), started().getComponent().getClassName());
		menu.findViewById(R.id.buttonmore).performClick();
		assertEquals(RecomendGamesActivity.class.getName(), started().getComponent().getClassName());
		View help = menu.findViewById(R.id.help);
		assertEquals(View.GONE, help.getVisibility());
		menu.findViewById(R.id.btnHelp).performClick();
		assertEquals(View.VISIBLE, help.getVisibility());
		menu.findViewById(R.id.btnHelpColse).performClick();
		assertEquals(View.GONE, help.getVisibility());
	}

	@Test
	@Config(instrumentedPackages = "com.telsaria.worldspot") // its clock is the looper's
	public void secondBackWithinTwoSecondsExits() {
		MenuActivity menu = open(MenuActivity.class, null);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back after 2.1 s shows the toast. A second back 2.1 s later comes too late and
		// only shows it again, making two. A third back within 1.9 s finishes the menu without
		// another toast.
		idle(2100);
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出图说成语", ShadowToast.getTextOfLatestToast());
		idle(2100);
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(menu.isFinishing());
		idle(1900);
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(menu.isFinishing());
	}
}
