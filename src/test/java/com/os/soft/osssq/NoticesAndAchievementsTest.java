/*
 * Robolectric tests of the notices screen, a pushed message and an achievement, started from the
 * app's splash screen against the local server. Notices are seeded by writing two preference keys
 * before settings is opened. The test checks the list, clears it through the confirmation dialog,
 * then relaunches the splash screen with message extras and checks the message dialog. The
 * achievement test registers a user, records one forecast and waits for the server to store it and
 * award points. It then opens the achievements screen and checks the notice dialog.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.os.soft.osssq.activity.ContentAchievementActivity;
import com.os.soft.osssq.activity.ContentSystemNotificationActivity;
import com.os.soft.osssq.activity.ContentVersionRelatedMessageActivity;
import com.os.soft.osssq.activity.OSSplashActivity;
import com.os.soft.osssq.business.AchievementManager;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common2.Prefs;
import app.config2.LotteryEnums;

import static com.os.soft.osssq.AccountAndSettingsTest.await;
import static com.os.soft.osssq.AccountAndSettingsTest.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The notices, a pushed message and an achievement reached, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class NoticesAndAchievementsTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Reads the text of a view in the most recently shown dialog; it throws if no dialog has been
     * shown or the id is absent there.
     */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void noticesListAndClearAndAPushedMessageOpensItsDialog() throws Exception {
        Activity tabs = AccountAndSettingsTest.myLottery(Screens.startToTabs());
        Prefs.putString("pelrimex_notice_Key_name0", "今晚21:15开奖");
        Prefs.putString("pelrimex_notice_Key_name1", "新版本已发布");
        Activity settings = AccountAndSettingsTest.settings(tabs);
        settings.findViewById(R.id.setting_systemNotification).performClick();
        Activity notices = Screens.next(settings);
        assertTrue(notices instanceof ContentSystemNotificationActivity);
        LinearLayout list = (LinearLayout) notices.findViewById(R.id.system_notification_container);
        assertEquals("新版本已发布", Screens.findText(list.getChildAt(2)));
        Screens.picture(notices, "notices");
        notices.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        Screens.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_configurable_positive_btn).performClick();
        Screens.idle(100);
        // After clearing, one child is left in the container and the first notice key reads back
        // empty.
        assertEquals(1, list.getChildCount());
        assertEquals("", Prefs.getString("pelrimex_notice_Key_name0", ""));
        // Screens are closed before the second part so that the splash screen starts over.
        Screens.closeAll();

        // The splash screen is given the target activity's class name and the message content as
        // extras, as a pushed message would supply them.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), OSSplashActivity.class)
                .putExtra("message_name", ContentVersionRelatedMessageActivity.class.getName())
                .putExtra("message_content", "新版本新增走势图");
        Activity splash = Screens.show(push);
        Screens.idle(3100);
        // The first next call gets the screen the splash screen starts, and the second gets the
        // message activity opened from there.
        Activity message = Screens.next(Screens.next(splash));
        assertTrue(message instanceof ContentVersionRelatedMessageActivity);
        assertEquals("新版本新增走势图", dialogText(R.id.dialog_notify_message));
    }

    @Test
    public void anAchievementReachedIsReportedAndShown() throws Exception {
        Activity tabs = AccountAndSettingsTest.register("13800000031", "secret1");
        String user = app.account.OSAuthManager.getCurrentUser().getUserName();
        // One ForecastCount reaches level 1. Once the server has stored it, the local counter
        // reads 0 and the user's integral equals the level-1 reward.
        AchievementManager.addAchievement(LotteryEnums.AchievementCode.ForecastCount, 1);
        await(() -> localserver.LocalServer.map("achievements").getJSONObject(user) != null
                && localserver.LocalServer.map("achievements").getJSONObject(user).containsKey("ForecastCount"));
        await(() -> AchievementManager.getAchievement(LotteryEnums.AchievementCode.ForecastCount) == 0);
        assertEquals(AchievementManager.getRewardByLevel(1), localserver.LocalServer.users().getJSONObject(user).getIntValue("integral"));
        pause(850);
        tabs.findViewById(R.id.mylottery_achievement).performClick();
        Activity achievements = Screens.next(tabs);
        assertTrue(achievements instanceof ContentAchievementActivity);
        // Waits until a dialog containing the notify message view is shown on the achievements
        // screen.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notify_message) != null);
        Screens.picture(achievements, "achievement_reached");
        assertTrue(dialogText(R.id.dialog_notify_message), dialogText(R.id.dialog_notify_message).contains("预测达人"));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notify_title).isShown());
        assertEquals(achievements.getString(R.string.common_dialog_title), dialogText(R.id.dialog_notify_title));
        RecommendPagesTest.picture(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "achievement_unlock_notice");
    }
}
