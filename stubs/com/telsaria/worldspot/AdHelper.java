// Stand-in for the glue to the game's ad network (splash, offer wall, interstitials): it loads and shows no ad.
package com.telsaria.worldspot;

import android.app.Activity;

public class AdHelper {
	public static void loadAds(Activity activity) {
	}

	public static void refreshAds(Activity activity) {
	}

	public static void initAds(Activity activity) {
	}

	public static void showAd(Activity activity) {
	}
}
