/*
 * Records the time of the last use in preferences and sets a one-shot alarm one week later, which
 * fires a broadcast to Exceed7DaysNotUseReceiver. isNotUsedForAWeek checks that stored time
 * against the clock.
 */
package com.os.soft.osssq.business;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.os.soft.osssq.receiver.Exceed7DaysNotUseReceiver;
import com.os.soft.osssq.utils.DebugLog;

import app.common2.Prefs;

public class UnusedAppReminder {
    /**
     * 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms. The product is computed in int and stays below
     * Integer.MAX_VALUE.
     */
    public static final long ONE_WEEK_MILLIS = 1000 * 60 * 60 * 24 * 7;
    private static final String LAST_USE_TIME_KEY = "last_use_time";

    public static void scheduleReminder(Context context) {
        DebugLog.logWithFlag(context != null, new Object[0]);
        Prefs.putLong(LAST_USE_TIME_KEY, System.currentTimeMillis());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake a sleeping device. Each call replaces the
        // earlier alarm, so the week is counted from the latest use.
        am.set(AlarmManager.RTC, System.currentTimeMillis() + ONE_WEEK_MILLIS, buildReceiverIntent(context));
    }

    public static boolean isNotUsedForAWeek() {
        // With no stored time the default Long.MAX_VALUE makes the difference negative, so the
        // answer is false.
        return (System.currentTimeMillis() - Prefs.getLong(LAST_USE_TIME_KEY, Long.MAX_VALUE)) >= ONE_WEEK_MILLIS;
    }

    private static PendingIntent buildReceiverIntent(Context context) {
        Intent intent = new Intent(context, Exceed7DaysNotUseReceiver.class);
        // FLAG_CANCEL_CURRENT drops any earlier intent with the same request code before creating
        // this one, and FLAG_ONE_SHOT lets it be sent only once.
        return PendingIntent.getBroadcast(context, 123456, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
