/*
 * Splash screen that prepares the app and then moves on to the menu. onCreate checks whether the
 * installed version code changed since the last run, picks the database table from the locale's
 * country, and on an unchanged version refreshes the ads. It then posts the database init and, 1
 * or 3 seconds later, the switch to the menu on the same main-thread Handler. Because the init is
 * posted first with no delay, it runs before the menu opens.
 */
package com.telsaria.worldspot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

public class LoadActivity extends Activity {

	/**
	 * 创建App快捷方式
	 */
	private void createShortcut() {
		// Sends the launcher broadcast that installs a home-screen shortcut; "duplicate" false
		// asks for no second copy.
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra("duplicate", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		Parcelable icon = Intent.ShortcutIconResource.fromContext(getApplicationContext(),
				R.drawable.ic_launcher);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		Intent intent = new Intent(getApplicationContext(), LoadActivity.class);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		sendBroadcast(shortcut);
	}

	/**
	 * 检查APP是否已经升级
	 */
	private void checkVersionUpdate() {
		final String SP = "SP";
		SharedPreferences settings = getApplicationContext().getSharedPreferences(SP, Context.MODE_PRIVATE);
		// A stored value of 0 is the default on a first run, so a fresh install normally counts as
		// a version change.
		int oldVersionCode = settings.getInt("versionCode", 0);
		PackageInfo packageInfo = null;
		try {
			packageInfo = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("mytag", e.getMessage());
		}
		// This relies on the lookup above having succeeded.
		final int newVersionCode = packageInfo.versionCode;
		if (oldVersionCode != newVersionCode) {
			// The static flag is read later in onCreate to skip the ad refresh and lengthen the
			// splash delay.
			AppConfig.versionChanged = true;
			// 创建快捷方式
			createShortcut();
		}
		// The current code is saved on every launch, so the change is reported only once per
		// upgrade.
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("versionCode", newVersionCode);
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index);

		// 添加到堆栈
		AppManager.getInstance().addActivity(LoadActivity.this);

		// 加载广告
		AdHelper.loadAds(this);

		// 检查版本更新
		checkVersionUpdate();

		// 根据本地语言设置，使用对应的数据库
		String country = getResources().getConfiguration().locale.getCountry();
		// Hong Kong and Taiwan locales use the "_tw" table. GameActivity and LevelActivity read
		// AppConfig.tableName, so it must be set before they run.
		AppConfig.tableName = (country.equals("HK") || country.equals("TW")) ? "idiom_data_tw" : "idiom_data";

		// 刷新广告
		if (!AppConfig.versionChanged) {
			AdHelper.refreshAds(this);
			// 加载广告
			AdHelper.loadAds(this);
			// 初始化广告
			AdHelper.initAds(this);
		}

		// This Handler is tied to the main looper, so both runnables run on the UI thread after
		// onCreate returns.
		Handler h = new Handler();
		h.post(new InitDataRunnable());

		long delayTime = 1000;
		if (AppConfig.versionChanged) {
			// A changed version gets three seconds instead of one, with a loading toast.
			delayTime = 3000;

			// 显示正在加载数据以友好用户
			Toast tips = Toast.makeText(this, getString(R.string.loading), Toast.LENGTH_SHORT);
			tips.show();
		}
		h.postDelayed(new OpenMenuRunnable(), delayTime);
	}

	/**
	 * 初始化数据
	 */
	class InitDataRunnable implements Runnable {
		@Override
		public void run() {
			// 初始化数据库数据
			IdiomDatabase.init(getApplicationContext());
		}
	}

	class OpenMenuRunnable implements Runnable {
		@Override
		public void run() {
			// 到时间就跳转页面
			Intent intent = new Intent();
			intent.setClass(LoadActivity.this, MenuActivity.class);
			startActivity(intent);
			// finish removes the splash, so back from the menu does not return here.
			LoadActivity.this.finish();
		}
	}

}
