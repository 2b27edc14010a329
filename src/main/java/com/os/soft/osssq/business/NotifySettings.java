/*
 * Keeps the user's push notification choices as booleans in Prefs and hands them to the push SDK.
 * applyPushSettings first passes a tag made of "V" plus the app version name. Then, for each of
 * four push types, it passes the type's enum name to d_2.d when its flag is on and to d_2.e when
 * it is off. The community flag is only stored and read here. Flags count as true when never set,
 * except the issue report flag, which counts as false.
 */
package com.os.soft.osssq.business;

import android.content.Context;

import com.os.soft.osssq.receiver.MIPushReceiver;
import com.os.soft.osssq.utils.DebugLog;
import com.xiaomi.mipush.sdk.d_2;

import app.common2.Prefs;
import app.config2.AppContext;

public class NotifySettings {

	/**
	 * 统一管理各种推送相关的配置属性
	 */
	
	private static final String KEY_DRAWN_NOTIFY = "Accept_Drawn_Notify";
	private static final String KEY_ISSUE_REPORT_NOTIFY = "Accept_IssureReport_Notify";
	private static final String KEY_COMMUNITY_NOTIFY = "Accept_Community_Notify";
	private static final String KEY_POST_FORECAST_NOTIFY = "Accept_Post_Forecast_Notify";
	private static final String KEY_FORECAST_INCOME_NOTIFY = "Accept_Forecast_Income_Notify";
	
	/**
	 * 应用各种设置
	 * @param context
	 */
	public static void applyPushSettings(Context context) {
		DebugLog.log(context);
		
		// This call uses the context given, while the per-type calls below use the application
		// context.
		d_2.d(context, 
				"V" + AppContext.getVersionName(), null);

		Context appContext = context.getApplicationContext();
		
		//开奖通知
		if (isDrawnNotifyEnabled()) {
			d_2.d(appContext, MIPushReceiver.PushType.DrawnData.name(), null);
		} else {
			d_2.e(appContext, MIPushReceiver.PushType.DrawnData.name(), null);
		}
		
		//期号通知
		if (isIssueReportNotifyEnabled()) {
			d_2.d(appContext, MIPushReceiver.PushType.IssueReport.name(), null);
		} else {
			d_2.e(appContext, MIPushReceiver.PushType.IssueReport.name(), null);
		}
		
		//号码提单通知
		if (isPostForecastNotifyEnabled()) {
			d_2.d(appContext, MIPushReceiver.PushType.PostForecast.name(), null);
		} else {
			d_2.e(appContext, MIPushReceiver.PushType.PostForecast.name(), null);
		}
		
		//切磋收益通知
		if (isForecastIncomeNotifyEnabled()) {
			d_2.d(appContext, MIPushReceiver.PushType.ForecastIncome.name(), null);
		} else {
			d_2.e(appContext, MIPushReceiver.PushType.ForecastIncome.name(), null);
		}
	}
	
	public static boolean isDrawnNotifyEnabled() {
		return getNotifyFlag(KEY_DRAWN_NOTIFY);
	}
	
	public static boolean isPostForecastNotifyEnabled() {
		return getNotifyFlag(KEY_POST_FORECAST_NOTIFY);
	}
	
	public static boolean isForecastIncomeNotifyEnabled() {
		return getNotifyFlag(KEY_FORECAST_INCOME_NOTIFY);
	}
	
	public static boolean isIssueReportNotifyEnabled() {
		// Reads Prefs directly with a false default, unlike the true default in getNotifyFlag, so
		// issue reports stay off until explicitly enabled.
		return Prefs.getBoolean(KEY_ISSUE_REPORT_NOTIFY, false);
	}
	
	public static boolean isCommunityNotifyEnabled() {
		return getNotifyFlag(KEY_COMMUNITY_NOTIFY);
	}

	
	public static void setDrawnNotifyEnabled(boolean enabled) {
		putNotifyFlag(KEY_DRAWN_NOTIFY, enabled);
	}
	
	public static void setIssueReportNotifyEnabled(boolean enabled) {
		putNotifyFlag(KEY_ISSUE_REPORT_NOTIFY, enabled);
	}
	
	public static void setCommunityNotifyEnabled(boolean enabled) {
		putNotifyFlag(KEY_COMMUNITY_NOTIFY, enabled);
	}
	
	public static void setPostForecastNotifyEnabled(boolean enabled) {
		putNotifyFlag(KEY_POST_FORECAST_NOTIFY, enabled);
	}
	
	public static void setForecastIncomeNotifyEnabled(boolean enabled) {
		putNotifyFlag(KEY_FORECAST_INCOME_NOTIFY, enabled);
	}

	private static void putNotifyFlag(String key, boolean flag) {
		Prefs.put(key, flag);
	}
	
	private static boolean getNotifyFlag(String key) {
		// The true default makes a flag that was never written count as enabled.
		return Prefs.getBoolean(key, true);
	}
}
