/*
 * Looks up a string resource whose name is the prefix, an underscore, then the index or name. It
 * returns "" when no context is available or no such resource exists.
 */
package com.os.soft.osssq.utils;

import app.common.Constants2;
import android.util.Log;

import app.common.AppEnvironment;

public final class StringResourceUtils {
	private StringResourceUtils() { }

	public static String getIndexedString(int index, String prefix) {
		String value;
		// getIndexedString reads resources through AppEnvironment.appContext, while
		// getPrefixedString needs AppEnvironment.currentActivity to be set.
		if (null == AppEnvironment.appContext) {
			Log.w(Constants2.StringConstants.LOG_TAG, "parseFlagColumn失败。当前活动Activity为空，无法取得资源。");
			value = "";
		} else {
			int id = AppEnvironment.appContext.getResources().getIdentifier(prefix + "_" + index, "string", AppEnvironment.appContext.getPackageName());
			// getIdentifier returns 0 for an unknown name. Prefix "x" with index 3 looks up the
			// string resource "x_3".
			value = id == 0 ? "" : AppEnvironment.appContext.getString(id);
		}
		return value;
	}


	public static String getPrefixedString(String name, String prefix) {
		String value;
		if (null == AppEnvironment.currentActivity) {
			Log.w(Constants2.StringConstants.LOG_TAG, "parseFlagColumn失败。当前活动Activity为空，无法取得资源。");
			value = "";
		} else {
			int id = AppEnvironment.currentActivity.getResources().getIdentifier(prefix + "_" + name, "string", AppEnvironment.currentActivity.getPackageName());
			value = id == 0 ? "" : AppEnvironment.currentActivity.getString(id);
		}
		return value;
	}

}
