/*
 * Main menu. Its buttons share one listener that opens the level picker or the more-games list, or
 * shows the help overlay. A second close button hides the help overlay through HelpCloseListener.
 * Back is intercepted: the first press shows a toast, and a second press within two seconds runs
 * the exit helper and finishes every activity registered with AppManager.
 */
package com.telsaria.worldspot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import sdk.exit.ads.ExitHelper;

public class MenuActivity extends AppBaseActivity {

	/** 返回键第一次按下的时间 */
	private long firstBackTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		// 添加到堆栈
		AppManager.getInstance().addActivity(MenuActivity.this);

		// 500毫秒后执行
		new Handler().postDelayed(new SplashRunnable(this), 500);

		// 主选單首頁按鈕
		Button bthome = (Button) findViewById(R.id.buttonStart);
		Button btmore = (Button) findViewById(R.id.buttonmore);
		Button btachievement = (Button) findViewById(R.id.btnachieve);
		Button btHelp = (Button) findViewById(R.id.btnHelp);

		bthome.setOnClickListener(new MenuButtonListener());
		btmore.setOnClickListener(new MenuButtonListener());
		btachievement.setOnClickListener(new MenuButtonListener());
		btHelp.setOnClickListener(new MenuButtonListener());

		Button helpclose = (Button) findViewById(R.id.btnHelpColse);
		helpclose.setOnClickListener(new HelpCloseListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 第二次在2s之内按下退出应用
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Example: presses at 10000 ms and 11500 ms are 1500 ms apart, so the second press
			// exits. A gap above 2000 ms just shows the toast again and restarts the window.
			if ((System.currentTimeMillis() - firstBackTime) > 2000) {
				// 如果两次按键时间间隔大于2000毫秒，则不退出
				Toast.makeText(getApplicationContext(),
						getString(R.string.press_to_exit) + getResources().getString(R.string.app_name),
						Toast.LENGTH_SHORT).show();
				firstBackTime = System.currentTimeMillis();// 更新firstBackTime
			} else {// 两次按键小于2秒时，退出应用
				ExitHelper.onExit(MenuActivity.this);
				AppManager.getInstance().finishAllActivities();
			}

			// Returning true uses up every back press, so the default behaviour never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 处理各个按钮点击事件
	class MenuButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			Intent intent;
			switch (v.getId()) {
			case R.id.buttonStart:
				intent = new Intent(MenuActivity.this, LevelActivity.class);
				startActivity(intent);
				break;
			case R.id.buttonmore:
				intent = new Intent(MenuActivity.this, RecomendGamesActivity.class);
				startActivity(intent);
				break;
			case R.id.btnHelp:
				RelativeLayout rl_help = (RelativeLayout) findViewById(R.id.help);
				rl_help.setVisibility(View.VISIBLE);
				break;
			// The achievement button also uses this listener but has no case, so clicking it does
			// nothing.
			default:
				break;
			}
		}

	}
}
