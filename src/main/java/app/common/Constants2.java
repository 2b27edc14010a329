/*
 * Shared constants: a log tag, the format for upgrade script asset names, the database and
 * preferences names, and a 720-pixel design screen width.
 */
package app.common;

public class Constants2 {

	/**
	 * 字符串常量
	 * 
	 */
	public static class StringConstants {
		/**
		 * AppEnvironment logs its warnings and errors under this tag.
		 */
		public static final String LOG_TAG = "UniversalAndroidCommon";
		
		/** 如果数据库升级代码放在assets/DBUpgradeScripts_{新版本号}.xml中 */
		public static final String DB_UPGRADE_SCRIPT_FORMAT = "DBUpgradeScripts_%1$s.xml";
		
		/** 本地数据库名称 */
		public static final String DB_NAME = "PelrimexCommonDb";
		
		public static final String PREFERENCES_NAME = "PelrimexCommonPreferences";
	}
	
	/**
	 * 尺寸参数
	 * 
	 */
	public static class Dimens {
		/** 设计的手机屏幕宽度（px） */
		public static final int DESIGN_WIDTH = 720;
	}
}
