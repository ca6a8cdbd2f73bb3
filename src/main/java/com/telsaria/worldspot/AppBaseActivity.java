/*
 * An empty subclass of the platform Activity that adds no behavior of its own.
 */
package com.telsaria.worldspot;

import android.app.Activity;

public class AppBaseActivity extends Activity {
}
