/*
 * Runs on a scheduled broadcast and posts a "not used for seven days" notification. It does so
 * only when UnusedAppReminder reports a week without use and the app user is not disabled; tapping
 * the notification starts the splash activity.
 */
package com.os.soft.osssq.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import app.config2.AppContext;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.OSSplashActivity;
import com.os.soft.osssq.business.UnusedAppReminder;

public class Exceed7DaysNotUseReceiver extends BroadcastReceiver {

	final static String tag = Exceed7DaysNotUseReceiver.class.getSimpleName();
	/**
	 * Fixed id, so a repeated reminder replaces the earlier notification.
	 */
	private static final int notifyId = 9012;

	@Override
	public void onReceive(Context context, Intent intent) {
		//检查一周时间是否已经过去，并检查下当前用户是否被禁用
		if(UnusedAppReminder.isNotUsedForAWeek() && !AppContext.isDisabled()){
			NotificationManager noticeManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			noticeManager.notify(notifyId, buildNotication(context));
		}
	}
	
	/**
	 * Auto-cancel clears the notification once tapped; DEFAULT_ALL applies the default sound,
	 * vibration and lights.
	 */
	private Notification buildNotication(Context context){
		return new NotificationCompat.Builder(context)
			.setSmallIcon(R.drawable.ic_launcher)
			.setContentTitle(context.getText(R.string.app_name))
			.setContentIntent(buildPendingIntent(context))
			.setAutoCancel(true)
			.setContentText(context.getString(R.string.exceed_7_days_not_use))
			.setDefaults(Notification.DEFAULT_ALL)
			.setWhen(System.currentTimeMillis()).build();
	}
	
	private PendingIntent buildPendingIntent(Context context){
		// FLAG_CANCEL_CURRENT drops any pending intent left from an earlier reminder with request
		// code 9876 before creating the new one, and FLAG_ONE_SHOT lets it be sent once.
		return PendingIntent.getActivity(context, 
			9876, 
			new Intent(context, OSSplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 
			PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT
		);
	}

}
