/*
 * Runs one stage of the idiom puzzle. onCreate sets up the starting coin balance, reads the stage
 * id from the intent and calls startStage. startStage loads the stage row, starts the countdown,
 * builds one blank answer tile per character and fills the grid with 24 shuffled letters from
 * getData. Grid buttons use ids 0 to 23, answer tiles use ids from 10000, and pos links each
 * filled tile back to the grid button its letter came from. showWinState ends the stage: it stops
 * the timer, marks the row passed and pays coins only on a first clear.
 */
package com.telsaria.worldspot;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 游戏界面
 */
public class GameActivity extends BaseActivity {

	/**
	 * Answer for the current stage, set by startStage; its length decides how many answer tiles
	 * there are.
	 */
	String idiom = "";
	/** 成语圖片路徑 */
	private String imgpath = "";
	/** 成語釋義 */
	private String exp = "";
	/**
	 * Holds "1" when the stage was already passed before this play; it controls the replay dialog
	 * and whether a reward is paid.
	 */
	private String pass = "";
	/** 聲音 **/
	MediaPlayer mp = new MediaPlayer();

	/**
	 * Stage id taken from the "spec_id" intent extra, kept as a string so it can be compared with
	 * "" + lastStageId.
	 */
	String specid = "";
	/** 存放你选择文字的坐标 */
	int[] pos = new int[12];
	/** 当前闯关剩余时间 **/
	TimerBase timer = null;
	/** 广告刷新間隔次數 **/
	private static final long AD_REFRESH_LIMIT = 5L;
	/**
	 * Neither field is used by the code shown here.
	 */
	Thread refreshadthread = null;
	volatile boolean refreshadThreadInterruped = false;
	/**
	 * Built in onCreate as a GameHandler bound to this activity.
	 */
	Handler handler = null;

	/**
	 * 去重复
	 * 
	 * @param str
	 */
	private StringBuffer removeRep(StringBuffer str) {
		// The characters already kept are looked up in a list, so the first occurrence wins and
		// the order is preserved: "ABAC" becomes "ABC".
		List<Character> oldlist = new LinkedList<Character>();
		char ch;
		StringBuffer unique = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			ch = str.charAt(i);
			if (!oldlist.contains(ch)) {
				unique.append(ch);
				oldlist.add(ch);
			}
		}
		return unique;
	}

	/**
	 * 随机获取随机文字
	 * 
	 * @param idiom
	 */
	private List<String> getData(String idiom) {
		// Builds the 24 letters for the grid: distractor characters first, then the answer's own
		// characters.
		SQLiteDatabase db = IdiomDatabase.openDatabase();

		List<String> list = new ArrayList<String>();
		// The bound parameter leaves out the answer itself; the loop below also drops any idiom
		// that shares even one character with it.
		String sql = "select idiom from " + AppConfig.tableName + " where idiom<>?";
		Cursor cursor = db.rawQuery(sql, new String[] { idiom });
		while (cursor.moveToNext()) {

			// 是否含有关字串的成语
			boolean sharesChar = false;
			for (int i = 0; i < idiom.length(); i++) {
				if (cursor.getString(0).contains(idiom.substring(i, i + 1))) {
					sharesChar = true;
					break;
				}
			}
			if (!sharesChar) {
				list.add(cursor.getString(0));
			}
		}
		cursor.close();
		db.close();

		StringBuffer sb = new StringBuffer();
		// Whole random idioms are appended and the buffer is deduplicated after each one, until
		// distractors plus answer reach 24 characters. Each chosen idiom is removed from the list,
		// so it is never drawn twice.
		while ((sb.length() + idiom.length()) < 24) {
			int random = new Random().nextInt(list.size());
			if (!list.get(random).equals(idiom)) {
				sb.append(list.get(random));
				list.remove(random);
				sb = removeRep(sb);
			}
		}

		// Cuts the distractors to fit exactly. For a 4-character answer, 24 - 4 = 20 distractor
		// characters are kept and the 4 answer characters are added, giving 24 single-character
		// tiles before the shuffle.
		String allstr = sb.substring(0, 24 - idiom.length()) + idiom;
		List<String> data = new ArrayList<String>();
		for (int i = 0; i < allstr.length(); i++) {
			data.add(allstr.substring(i, i + 1));
		}
		// 进行打乱操作
		Collections.shuffle(data);
		return data;
	}

	/** 广告倒数器 */
	private int countNum = 0;

	/**
	 * 刷新广告
	 */
	private void refreshAd() {
		// The counter rises on every stage start, even when offline, so an ad can become due as
		// soon as the device is back online.
		countNum++;
		if (!Utils.isOnline(GameActivity.this.getApplicationContext())) {
			return;
		}

		// 是否显示广告
		boolean showAd = false;
		// A new generator seeded with the current time gives a 0 or a 1. From the fifth call after
		// the last reset, each call shows an ad with even odds.
		int chance = new Random(System.currentTimeMillis()).nextInt(2);
		if (countNum >= AD_REFRESH_LIMIT && chance == 1) {
			showAd = true;
		}

		if (showAd) {
			RelativeLayout v = (RelativeLayout) findViewById(R.id.zhunbei);
			v.setVisibility(View.VISIBLE);

			TextView delayTextView = (TextView) findViewById(R.id.txtDaojishi);

			// 显示8秒倒计时
			new AdCountdownTimer(this, 8000L, 1000L, delayTextView, v).start();

			AdHelper.showAd(this);

			// Resetting here means at least five more stage starts must pass before the next ad.
			countNum = 0;
		}
	}

	/**
	 * 增加金币
	 * 
	 * @param coins
	 * @return - 是否成功
	 */
	boolean addCoins(long coins) {
		// Coins are stored as a long under "offers"; a negative argument spends coins.
		SharedPreferences settings = GameActivity.this.getApplicationContext().getSharedPreferences("SP", Context.MODE_PRIVATE);
		// 增加金币
		long value = settings.getLong("offers", 0);
		long totalCoins = value + coins;
		// A spend larger than the balance is refused and nothing is written. For example, a
		// balance of 3 with coins = -5 gives -2, so the method returns false.
		if (totalCoins < 0) {
			return false;
		}
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong("offers", totalCoins);
		editor.commit();
		((TextView) findViewById(R.id.txt_coin)).setText("" + settings.getLong("offers", 0));
		return true;
	}

	/**
	 * 加载指定关卡信息
	 * 
	 * @param stageId
	 */
	private Map<String, Object> loadData(String stageId) {

		// Reads the columns by position (0 id, 1 idiom, 2 image, 3 explanation, 4 pass flag). If
		// no row matches, the map stays empty; if several match, the last one wins.
		SQLiteDatabase db = IdiomDatabase.openDatabase();

		Map<String, Object> ret = new HashMap<String, Object>();
		Cursor cursor = db.rawQuery("select * from " + AppConfig.tableName + " where id=?", new String[] { stageId });
		while (cursor.moveToNext()) {
			ret.put("id", cursor.getString(0));
			ret.put("idiom", cursor.getString(1));
			ret.put("imgpath", cursor.getString(2));
			ret.put("exp", cursor.getString(3));
			ret.put("ispass", cursor.getString(4));
		}
		cursor.close();
		db.close();
		return ret;
	}

	// 通过状态，显示界面
	final void showWinState() {
		// 1.gridview隐藏
		for (int f = 0; f < 24; f++) {
			// Grid buttons are looked up by their ids 0 to 23.
			Button bt = (Button) findViewById(f);
			bt.setVisibility(View.INVISIBLE);
		}
		// 2.把所有按钮设为白色，并且不允许使用
		for (int z = 0; z < idiom.length(); z++) {
			// Answer tiles carry ids 10000 + index, as set in startStage.
			Button bt = (Button) findViewById(z + 10000);
			bt.setTextColor(Color.WHITE);
			bt.setEnabled(false);

		}
		// 3.停止计时器
		timer.cancel();
		// This assumes showWinState runs once per stage, after startStage has created the timer.
		timer = null;

		// 4.播放声音
		if (mp != null) {
			// The previous player is released before a new one replaces it, so finished clips do
			// not keep holding their resources.
			mp.release();
		}

		if (AppConfig.soundOn) {
			mp = MediaPlayer.create(GameActivity.this, R.raw.win);
			mp.start();
		}

		markStagePassed(specid);
		// 5.加载成功界面
		RelativeLayout passView = (RelativeLayout) findViewById(R.id.pass_view);
		passView.setVisibility(View.VISIBLE);
		TextView text = (TextView) findViewById(R.id.txtName);
		text.setText(idiom);
		TextView intro = (TextView) findViewById(R.id.txtInfo);
		intro.setMovementMethod(ScrollingMovementMethod.getInstance());
		// "" + null yields the text "null" in startStage, so a missing explanation shows as the
		// waiting message.
		intro.setText((exp.equals("null") ? getString(R.string.info_waiting)
				: getString(R.string.info_exp) + exp) + "\n");
		TextView txtReward = (TextView) findViewById(R.id.textView4);
		if ("1".equals(pass)) {
			txtReward.setText("×0");
		}

		// 6.如果达到最大关数，不显示下一关
		if (specid.equals("" + lastStageId)) {
			TextView next = (TextView) findViewById(R.id.textView3);
			ImageView im = (ImageView) findViewById(R.id.imageView1);
			next.setVisibility(View.GONE);
			im.setVisibility(View.GONE);
			txtReward.setText("已通关！\n");
		}

		// 7.下一关按钮
		Button btnNext = (Button) findViewById(R.id.btnNext);
		if (specid.equals("" + lastStageId)) {
			btnNext.setEnabled(false);
		}
		btnNext.setOnClickListener(new NextStageListener(this));

		// The 5-coin reward is paid only the first time a stage is passed; on a replay the reward
		// label shows "×0".
		if (!"1".equals(pass)) {
			addCoins(5);
		}
	}

	/**
	 * 開始遊戲
	 * 
	 * @param stageId
	 */
	final void startStage(String stageId) {

		// Called first, so a due ad overlay appears on top of the new stage.
		refreshAd();

		// 3.加载指定关卡信息
		Map<String, Object> stageinfo = loadData(stageId);
		// "" + turns a missing key into the string "null" rather than a null reference.
		idiom = "" + stageinfo.get("idiom");
		imgpath = "" + stageinfo.get("imgpath");
		exp = "" + stageinfo.get("exp");
		pass = "" + stageinfo.get("ispass");

		// 再玩一局
		if ("1".equals(pass)) {
			final RelativeLayout dialog = (RelativeLayout) findViewById(R.id.dialog);
			dialog.setVisibility(View.VISIBLE);

			// 设置提示信息
			TextView tips = (TextView) findViewById(R.id.txtMg);
			tips.setText(getString(R.string.stage_already_passed));

			Button yes = (Button) findViewById(R.id.btnYes);
			yes.setText(getString(R.string.stage_continue_challenge));
			yes.setOnClickListener(new ContinueListener(this));

			Button no = (Button) findViewById(R.id.btnNO);
			no.setVisibility(View.VISIBLE);
			no.setText(getString(R.string.stage_reselect));
			no.setOnClickListener(new ReselectListener(this));
		}

		// 4.加载其他信息
		// 4.1.硬币总数
		SharedPreferences settings = GameActivity.this.getApplicationContext().getSharedPreferences("SP", Context.MODE_PRIVATE);
		((TextView) findViewById(R.id.txt_coin)).setText("" + settings.getLong("offers", 0));
		// 5.当前关数
		((TextView) findViewById(R.id.txtCurrentStage)).setText(getString(R.string.stage_indicator).replace("1",
				stageId));

		((TextView) findViewById(R.id.tvmain)).setBackgroundResource(Utils.getResId(imgpath));

		// 6.加载计时器
		TextView txttime = (TextView) findViewById(R.id.txttime);
		// Ten-minute limit (600000 ms) with a tick every second.
		timer = new StageTimer(this, 600000L, 1000L, txttime, stageId);
		timer.start();

		// 7.填空线
		LinearLayout layout = (LinearLayout) findViewById(R.id.answer_select_content);
		for (int s = 0; s < idiom.length(); s++) {
			Button bt = new Button(this);
			// These ids are what showWinState and AnswerTileListener use to find the tiles again.
			bt.setId(s + 10000);
			bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.game_wordblank));
			// Each tile is 42 dp square with 3 dp of margin on both sides.
			LinearLayout.LayoutParams btlp = new LinearLayout.LayoutParams(Utils.dip2px(this, 42), Utils.dip2px(this, 42));
			btlp.gravity = Gravity.CENTER;
			btlp.leftMargin = Utils.dip2px(this, 3);
			btlp.rightMargin = Utils.dip2px(this, 3);
			bt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			bt.setTextColor(Color.WHITE);
			bt.setPadding(0, 0, 0, 0);
			bt.setOnClickListener(new AnswerTileListener());
			layout.addView(bt, btlp);
		}

		// 8.随机获取准备好的文字
		final List<String> data = getData(idiom);
		GridView gv = (GridView) this.findViewById(R.id.gridview);
		// The grid adapter and its click listener get this activity and work on the shared pos
		// array and tile ids.
		gv.setAdapter(new LetterAdapter(this, this, data));
		gv.setOnItemClickListener(new LetterItemClickListener(this));
	}

	/**
	 * 把指定关卡数据更新到数据库
	 * 
	 * @param thestage
	 */
	private void markStagePassed(String thestage) {
		SQLiteDatabase db = IdiomDatabase.openDatabase();

		ContentValues values = new ContentValues();
		values.put("ispass", 1);
		// Sets ispass to 1 for the matching id; this is what makes startStage show the replay
		// dialog later.
		db.update(AppConfig.tableName, values, "id=?", new String[] { thestage });
		db.close();
	}

	// 1.返回关卡选择
	public void clickBack(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back opens the level picker instead of finishing this activity.
		Intent intent = new Intent(GameActivity.this, LevelActivity.class);
		startActivity(intent);
	}

	// 2.调用第三方程序
	public void onClickShare(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/*");
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share));
		String appName = getResources().getString(R.string.app_name);
		// The share text holds the current stage id, the app name and the store page for this
		// package.
		intent.putExtra(
				Intent.EXTRA_TEXT,
				getString(R.string.share_info_pre) + specid + getString(R.string.share_info_next) + appName
						+ "）：\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
		// NEW_TASK lets the chooser start a separate task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, getString(R.string.share_to)));

	}

	/** 最后一关 **/
	private int lastStageId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.main);

		// 添加到堆栈
		AppManager.getInstance().addActivity(GameActivity.this);

		// 初始化广告
		AdHelper.initAds(this);

		handler = new GameHandler(GameActivity.this);

		// 获取最后一关
		lastStageId = IdiomDatabase.getStageCount();

		// 顯示廣告
		if (AppConfig.adsEnabled && Utils.isOnline(getApplicationContext())) {
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
			adView.loadAd(request);
		}

		// 1.加载金币数
		Context context = GameActivity.this.getApplicationContext();
		SharedPreferences settings = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
		Log.i("main", context.toString());

		// 初始化金币数
		if (settings.getInt("fstIns", 1) == 1) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("fstIns", 0);
			editor.putLong("offers", 50);
			editor.commit();
		}

		// 1.2.按硬币进入在线点数
		TextView offers = (TextView) findViewById(R.id.txt_coin);
		offers.setOnClickListener(new CoinClickListener(this));

		// 1.9.当前硬币显示
		offers.setText("" + settings.getLong("offers", 0));

		// 2.获取传递过来的spec值
		Intent intent = getIntent();
		// startStage needs specid set first, because both the share text and showWinState read it.
		specid = intent.getStringExtra("spec_id");

		startStage(specid);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 弹出提示对话框
	 * 
	 * @param view
	 */
	public void showTips(View view) {
		// Reuses the same dialog views as the replay prompt in startStage, so the button texts and
		// listeners are set again each time.
		final RelativeLayout dialog = (RelativeLayout) findViewById(R.id.dialog);
		dialog.setVisibility(View.VISIBLE);

		// 设置提示信息
		TextView tips = (TextView) findViewById(R.id.txtMg);
		tips.setText(getString(R.string.gold_for_tips));

		Button nobtn = (Button) findViewById(R.id.btnNO);
		nobtn.setText(getString(R.string.no));
		nobtn.setOnClickListener(new TipsCancelListener(this, dialog));

		Button confirmBtn = (Button) findViewById(R.id.btnYes);
		confirmBtn.setText(getString(R.string.yes));
		confirmBtn.setOnClickListener(new TipsConfirmListener(this, dialog));
	}

	/**
	 * Clicking a filled answer tile sends its letter back to the grid.
	 */
	class AnswerTileListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// 1.先播放声音
			if (mp != null) {
				mp.release();
			}

			if (AppConfig.soundOn) {
				mp = MediaPlayer.create(GameActivity.this, R.raw.click);
				mp.start();
			}

			// 点击填空线里的文字，把它放回gridview
			Button bt1 = (Button) v;
			// An empty tile has nothing to return and is ignored.
			if (!"".equals(bt1.getText())) {
				// 2.把文字放回原来的按钮并显示
				Button bt2 = (Button) findViewById(pos[bt1.getId() - 10000]);
				bt2.setText(bt1.getText());
				bt2.setVisibility(View.VISIBLE);
				// 3.把该按钮里的文字清空
				bt1.setText("");
				pos[bt1.getId() - 10000] = 0;
			}

		}

	}

}
