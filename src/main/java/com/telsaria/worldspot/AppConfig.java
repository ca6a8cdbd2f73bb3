/*
 * Process-wide settings kept in mutable static fields, which other classes read and tests reset
 * directly.
 */
package com.telsaria.worldspot;

public class AppConfig {
	/** 当前语言对应的数据表 */
	public static String tableName = "idiom_data";
	public static boolean versionChanged = false;
	public static boolean soundOn = true;
	public static boolean adsEnabled = true;
}
