/*
 * Stores a reminder switch and a daily time in preferences, and sets a one-off alarm that
 * broadcasts to BetRemaindReceiver at that time on the next draw day. saveRemind only stores the
 * values. An alarm is set only by scheduleRemind or scheduleSavedRemind, which compute the next
 * instant in GMT+8 and hand it to AlarmManager. Every computation reuses the one static calendar
 * and date format.
 */
package com.os.soft.osssq.business;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;

import com.os.soft.osssq.receiver.BetRemaindReceiver;

import com.google.common.base.Preconditions;
import app.common2.Prefs;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BetRemindScheduler {
    public static final String TAG = BetRemindScheduler.class.getName();
    public static final String DEFAULT_REMIND_TIME = "16:00";

    private static final String KEY_REMIND_TIME = "remaind_time";
    private static final String KEY_REMIND_ENABLED = "is_remaind";

    private static final long ONE_MINUTE_MILLIS = DateUtils.MINUTE_IN_MILLIS;
    private static final long ONE_HOUR_MILLIS = ONE_MINUTE_MILLIS * 60;
    private static final long ONE_DAY_MILLIS = ONE_HOUR_MILLIS * 24;

    private static final int REMIND_REQUEST_CODE = 1234;
    /**
     * FLAG_CANCEL_CURRENT cancels any earlier intent with the same request code, so each
     * scheduling replaces the previous reminder instead of adding another; FLAG_ONE_SHOT lets the
     * intent be sent once.
     */
    private static final int PENDING_INTENT_FLAGS = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT;

    private static final DateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final Calendar CALENDAR = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA);

    static {
        // Remind times and draw days are read and written as GMT+8, whatever the device zone.
        DATE_TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * Only persists the flag and the "HH:mm" time string; nothing is rescheduled here.
     */
    public static void saveRemind(boolean isRemaind, String times) {
        Prefs.putBoolean(KEY_REMIND_ENABLED, isRemaind);
        Prefs.putString(KEY_REMIND_TIME, times);
    }

    public static boolean isRemindEnabled() {
        return Prefs.getBoolean(KEY_REMIND_ENABLED, false);
    }

    public static String getRemindTime() {
        return Prefs.getString(KEY_REMIND_TIME, DEFAULT_REMIND_TIME);
    }

    /**
     * In Calendar.DAY_OF_WEEK, 1 is Sunday, 3 is Tuesday and 5 is Thursday, judged here in GMT+8.
     */
    private static boolean isDrawDay(long dateTime) {
        CALENDAR.setTime(new Date(dateTime));
        int field = CALENDAR.get(Calendar.DAY_OF_WEEK);

        // 周二, 四, 日
        return field == 3 || field == 5 || field == 1;
    }

    /**
     * Starts one day back so that the first candidate is today, then steps a day at a time,
     * skipping non-draw days, until the remind time on a draw day lies in the future. Example: on
     * a Tuesday at 17:00 with "16:00", Tuesday 16:00 has passed, Wednesday is skipped and Thursday
     * 16:00 is returned. A malformed time string throws ParseException to the caller.
     */
    private static long computeNextRemindMillis(String remindTimeStr) throws ParseException {
        long lastRemind = System.currentTimeMillis() - ONE_DAY_MILLIS;

        while (true) {
            lastRemind += ONE_DAY_MILLIS;
            if (!isDrawDay(lastRemind)) {
                continue;
            }
            long remindTime = DATE_TIME_FORMAT.parse(formatDatePart(lastRemind) + remindTimeStr + ":00").getTime();
            if (remindTime > System.currentTimeMillis()) {
                Log.i(TAG, "开奖日：" + DATE_TIME_FORMAT.format(new Date(lastRemind)));
                String tempFormat = formatDatePart(lastRemind) + remindTimeStr + ":00";
                Log.i(TAG, "最近一次的提醒时间：" + tempFormat);
                Preconditions.checkArgument(DATE_TIME_FORMAT.parse(tempFormat).getTime() > System.currentTimeMillis());
                return DATE_TIME_FORMAT.parse(tempFormat).getTime();
            }
        }
    }

    /**
     * Keeps the formatted text up to and including the first space, which is the date followed by
     * a space, ready for the time to be appended.
     */
    private static String formatDatePart(long dataTime) {
        String formatted = DATE_TIME_FORMAT.format(new Date(dataTime));
        return formatted.substring(0, formatted.indexOf(" ") + 1);
    }

    private static PendingIntent buildRemindIntent(Context context) {
        return PendingIntent.getBroadcast(context, REMIND_REQUEST_CODE, new Intent(context, BetRemaindReceiver.class), PENDING_INTENT_FLAGS);
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * A ParseException from a bad time string is only logged, and no alarm is set in that case.
     * RTC_WAKEUP uses wall-clock time and wakes the device.
     */
    public static void scheduleRemind(String times, Context context) {
        AlarmManager alarmManager = getAlarmManager(context);
        try {
            alarmManager.set(AlarmManager.RTC_WAKEUP, computeNextRemindMillis(times), buildRemindIntent(context));
        } catch (ParseException e) {
            Log.e(TAG, "时间解析异常：", e);
        }
    }

    /**
     * Uses the stored time, or DEFAULT_REMIND_TIME when none was saved, and does not check
     * isRemindEnabled.
     */
    public static void scheduleSavedRemind(Context context) {
        scheduleRemind(getRemindTime(), context);
    }
}
