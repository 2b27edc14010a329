/*
 * Checks the two alarm-driven notifications and the spoken jump shortcuts, each starting from the
 * app's start against the local server. fire takes a scheduled alarm, checks which receiver its
 * PendingIntent targets, runs that receiver's onReceive directly, and then opens the splash from
 * the posted notification's content intent. The bet reminder test turns the reminder on in its
 * settings screen and checks the alarm's time in GMT+8. The shortcut test feeds sentences to a
 * RobotDialogueView and matches each one to the screen it starts.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.os.soft.osssq.activity.ContentAlgoConfigActivity;
import com.os.soft.osssq.activity.ContentBetRemaindActivity;
import com.os.soft.osssq.activity.ContentDanTuoActivity;
import com.os.soft.osssq.activity.ContentDrawnInfoListActivity;
import com.os.soft.osssq.activity.ContentForecastRecordActivity;
import com.os.soft.osssq.activity.ContentLuckyChoiceActivity;
import com.os.soft.osssq.activity.ContentOmissionHotCoolActivity;
import com.os.soft.osssq.activity.ContentTrendChartActivity;
import com.os.soft.osssq.activity.OSSplashActivity;
import com.os.soft.osssq.receiver.BetRemaindReceiver;
import com.os.soft.osssq.receiver.Exceed7DaysNotUseReceiver;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.common2.Prefs;
import voice.RobotDialogueView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminders, notifications and jump shortcuts, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The broadcast of the alarm, delivered as the alarm would; then the notification it posts opens the app. */
    private static Intent fire(ShadowAlarmManager.ScheduledAlarm alarm, Class<?> receiver, int notifyId) throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The alarm's PendingIntent saved the broadcast intent, so its component shows which
        // receiver the alarm would wake.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(receiver.getName(), broadcast.getComponent().getClassName());
        ((android.content.BroadcastReceiver) receiver.newInstance()).onReceive(app, broadcast);
        // The notification is looked up by the id the receiver posts it under; if nothing was
        // posted, the next line fails.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(notifyId);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(OSSplashActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(Screens.show(open) instanceof OSSplashActivity);
        // The intent is returned so a caller can check extras the receiver put on it.
        return open;
    }

    @Test
    public void betReminderSetInSettingsFiresANotificationThatOpensTheApp() throws Exception {
        // The device's own zone: draw days and remind times are both read in GMT+8.
        Activity tabs = Screens.startToTabs();
        Activity remind = Screens.show(new Intent(tabs, ContentBetRemaindActivity.class));
        ((CompoundButton) remind.findViewById(R.id.betRemaind_toggle)).performClick();
        // The screens are closed before the alarms are read, which shows the alarm stays scheduled
        // without any screen open.
        Screens.closeAll();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) tabs.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        // Only the alarm aimed at BetRemaindReceiver is wanted; if several match, the last one is
        // kept.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (BetRemaindReceiver.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())) {
                alarm = a;
            }
        }
        java.util.Calendar at = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8"));
        at.setTimeInMillis(alarm.triggerAtTime);
        // In GMT+8 the reminder fires at 16:00, on a draw day: Tuesday, Thursday or Sunday.
        assertEquals(16, at.get(java.util.Calendar.HOUR_OF_DAY));
        int day = at.get(java.util.Calendar.DAY_OF_WEEK);
        assertTrue(day == java.util.Calendar.TUESDAY || day == java.util.Calendar.THURSDAY || day == java.util.Calendar.SUNDAY);
        // The opened intent carries the BetRemindScheduler flag set to true, which marks the start
        // as coming from the reminder.
        assertTrue(fire(alarm, BetRemaindReceiver.class, 1000).getBooleanExtra("com.os.soft.osssq.business.BetRemindScheduler", false));
    }

    @Test
    public void sevenDaysUnusedNotificationOpensTheApp() throws Exception {
        Activity tabs = Screens.startToTabs();
        // Just starting the app schedules this alarm, and the next line checks it lies more than
        // six days ahead.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) tabs.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() > 6 * 24 * 3600 * 1000L);
        // The last use is set eight days back, so the receiver finds the app unused for more than
        // seven days and posts notification 9012.
        Prefs.putLong("last_use_time", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        fire(alarm, Exceed7DaysNotUseReceiver.class, 9012);
    }

    @Test
    public void eachJumpShortcutOpensItsScreen() throws Exception {
        Activity tabs = Screens.startToTabs();
        RobotDialogueView robot = new RobotDialogueView(new LinearLayout(tabs), tabs);
        // The sentences and the screens are paired by index; both arrays hold seven entries, and
        // the last sentence keeps its full stop.
        String[] said = {"打开算法设置", "胆拖选号", "查看开奖结果", "我的预测记录", "幸运选号", "冷热遗漏", "打开走势图。"};
        Class<?>[] opens = {ContentAlgoConfigActivity.class, ContentDanTuoActivity.class, ContentDrawnInfoListActivity.class,
                ContentForecastRecordActivity.class, ContentLuckyChoiceActivity.class, ContentOmissionHotCoolActivity.class,
                ContentTrendChartActivity.class};
        for (int i = 0; i < said.length; i++) {
            robot.inflateBubble(said[i]);
            // The 400 ms of idle time let the bubble act on the sentence before the started screen
            // is read; the sentence is the failure message, so a failure names the shortcut.
            Screens.idle(400);
            assertEquals(said[i], opens[i].getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
