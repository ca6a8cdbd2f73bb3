package com.telsaria.worldspot;

import org.junit.Test;

/** The start: the launcher opens LoadActivity, which runs on into the menu. Run alone: mvn -q test -Dtest=Start */
public class Start extends Host {
	@Test
	public void run() {
		LoadActivity splash = launch();
		System.out.println("screen: LoadActivity, the splash of " + splash.getTitle());
		idle(3000);
		MenuActivity menu = open(MenuActivity.class, started());
		System.out.println("screen: MenuActivity: " + text(menu.findViewById(R.id.buttonStart)) + " | "
				+ text(menu.findViewById(R.id.buttonmore)) + " | " + text(menu.findViewById(R.id.btnachieve)) + " | "
				+ text(menu.findViewById(R.id.btnHelp)));
	}
}
