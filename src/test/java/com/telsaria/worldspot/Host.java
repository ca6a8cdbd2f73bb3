/*
 * Base class for the UI tests. Before each test it gives MediaPlayer media info, puts the static
 * config back to its defaults, and makes sure the database file exists. Its helpers build screens
 * through Robolectric's full setup, take started intents, advance the main looper's clock, and
 * read view text.
 */
package com.telsaria.worldspot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Robolectric as the game's host: the launcher's start, the screens it opens, and taps on the letter grid. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
	final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void host() {
		// Every data source reports 1000 ms of media, so MediaPlayer.create for the click sound
		// finds media info for any source.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// AppConfig fields are static and outlive a test, so a switch to another table, as in
		// SplashTest, would otherwise carry over.
		AppConfig.tableName = "idiom_data";
		AppConfig.versionChanged = false;
		// init builds the file only when it is missing, so progress already stored there stays.
		IdiomDatabase.init(app);
	}

	LoadActivity launch() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(LoadActivity.class, intent).setup().get();
	}

	<T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	GameActivity game(String stage) {
		return open(GameActivity.class, new Intent(app, GameActivity.class).putExtra("spec_id", stage));
	}

	Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** Taps the visible tile of each letter, as a finger on the grid would. */
	static void tap(GameActivity game, String letters) {
		// Runs work still queued on the main looper before tiles are looked up by id.
		idle(0);
		GridView grid = game.findViewById(R.id.gridview);
		for (char c : letters.toCharArray()) {
			for (int f = 0; f < 24; f++) {
				Button tile = game.findViewById(f);
				if (tile.getVisibility() == View.VISIBLE && text(tile).equals("" + c)) {
					// The grid receives the tile and its position, just as a real tap would
					// deliver them, and break makes each character use only the first visible
					// match.
					grid.performItemClick(tile, f, f);
					break;
				}
			}
		}
	}
}
