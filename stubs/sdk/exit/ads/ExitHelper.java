// Stand-in for the exit-ad service's helper: it shows no ad when the game exits.
package sdk.exit.ads;

import android.app.Activity;

public class ExitHelper {
	public static void onExit(Activity activity) {
	}
}
