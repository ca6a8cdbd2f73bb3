/*
 * Builds the idiom database once from a raw SQL script and hands out handles to it. init must run
 * first because it sets the file that the other methods open; if the file already exists it is
 * kept as it is, so stored progress survives later inits. Counts come from the table that
 * AppConfig.tableName names, and getPassedStage leaves closing its handle to the caller.
 */
package com.telsaria.worldspot;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 成语数据库，首次运行时由res/raw/idiom.sql建立
 */
public class IdiomDatabase {
	private static File file;

	public static void init(Context context) {
		file = context.getDatabasePath("idiom.db");
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		try (InputStream in = context.getResources().openRawResource(R.raw.idiom)) {
			String script = new String(in.readAllBytes(), "UTF-8");
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
			// The script is split on every semicolon, so no statement may hold a semicolon inside
			// a literal; blank pieces, such as the one after the final semicolon, are skipped.
			for (String sql : script.split(";")) {
				if (sql.trim().length() > 0) {
					db.execSQL(sql);
				}
			}
			db.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static SQLiteDatabase openDatabase() {
		return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	public static int getStageCount() {
		SQLiteDatabase db = openDatabase();
		int count = (int) DatabaseUtils.queryNumEntries(db, AppConfig.tableName);
		db.close();
		return count;
	}

	public static int getPassedStage(SQLiteDatabase db) {
		return (int) DatabaseUtils.queryNumEntries(db, AppConfig.tableName, "ispass=?", new String[] { "1" });
	}
}
