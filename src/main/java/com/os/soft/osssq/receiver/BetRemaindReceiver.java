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
import com.os.soft.osssq.business.BetRemindScheduler;

public class BetRemaindReceiver extends BroadcastReceiver {

	private static final int REQUEST_CODE = 100, NOTIFY_ID = 1000;
	static final String EXTRA_KEY = BetRemindScheduler.class.getName();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isEnabled = BetRemindScheduler.isRemindEnabled();
		if(isEnabled) BetRemindScheduler.scheduleSavedRemind(context);
		boolean isAppDisabled = AppContext.isDisabled();//检查下当前用户是否被禁用
		//如果被禁用那么将不会推送以后的提醒信息
		if(!isAppDisabled && isEnabled){
			NotificationManager noticeManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			noticeManager.notify(NOTIFY_ID, buildNotification(context));
		}
	}
	
	private Notification buildNotification(Context context){
		return new NotificationCompat.Builder(context)
			.setSmallIcon(R.drawable.ic_launcher)
			.setContentTitle(context.getString(R.string.app_name))
			.setContentIntent(buildPendingIntent(context))
			.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
			.setAutoCancel(true).setOngoing(false).setContentText(context.getString(R.string.betRemaind_text)).setWhen(System.currentTimeMillis()).build();
	}
	
	private PendingIntent buildPendingIntent(Context context){
		Intent intent = new Intent(context, OSSplashActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(BetRemindScheduler.TAG, true);
		return PendingIntent.getActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_ONE_SHOT);
	}

}
