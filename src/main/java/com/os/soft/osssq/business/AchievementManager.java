/*
 * Keeps a logged-in user's achievement counters in Prefs, under the user name, an underscore and
 * the code's lookup key, and reports the positive ones to the server. The static syncing flag is a
 * gate: true means no report is pending. A sender sets it to false before calling
 * SsqApi.reportAchievements, and the sync listeners set it back to true. A successful report
 * subtracts only what was sent, so counting and reporting can overlap without losing increments.
 * The class also tracks daily sign-ins, a cached display-point flag, level rewards and ranking
 * text.
 */
package com.os.soft.osssq.business;

import android.app.Activity;
import android.util.Log;

import com.pelrimex.lottery.R;
import app.account.OSAuthManager;
import app.config2.LotteryEnums.AchievementCode;
import app.net.NetworkCallback;
import com.os.soft.osssq.pojo.Achievement;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.rad.receiver.OSNetworkStateReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import app.common2.FormatUtil;
import app.common2.Prefs;

/**
 * 成就管理，与服务器同步时只能增量执行
 */
public class AchievementManager {

    /**
     * 线程锁，避免重复
     */
    static boolean syncing;

    /**
     * Registered once by the static initializer, so network changes can send counters that built
     * up while a report was pending or the device was offline.
     */
    private static NetworkCallback achievementCallback = new AchievementCallback();

    static {
        OSNetworkStateReceiver.registerCallback(achievementCallback);
        // The gate opens only after the callback is in place, so the first addAchievement or
        // network change may start a report.
        syncing = true;
    }

    /**
     * Null means not yet read; isDisplayPoint fills it from Prefs on first use, and
     * setDisplayPoint keeps it in step with Prefs.
     */
    private static Boolean displayPoint = null;

    /**
     * Does nothing when logged out. The value is added to the stored count without bounds, and any
     * report that follows carries every positive counter, not only this one.
     */
    public synchronized static void addAchievement(AchievementCode code,
                                                   int value) {
        if (OSAuthManager.isLoggedIn()) {
            int num = Prefs.getInt(OSAuthManager.getCurrentUser()
                    .getUserName()
                    + "_" + code.getLookupKey(), 0);

            Prefs.putInt(OSAuthManager.getCurrentUser()
                    .getUserName()
                    + "_" + code.getLookupKey(), num + value);

            // While a report is pending, the increment just stays in Prefs. It goes out in a later
            // report, from the next call after the gate reopens or from a network change.
            if (syncing) {
                List<Achievement> achievements = getAchievements();
                // Only counters above zero are listed; with none, the gate stays open and no
                // request is made.
                if (achievements != null && achievements.size() != 0) {
                    syncing = false;
                    SsqApi.reportAchievements(achievements,
                            new AchievementSyncListener(achievements),
                            new AchievementSyncErrorListener());
                }
            }
        }

    }

    public static int getAchievement(AchievementCode code) {
        if (OSAuthManager.isLoggedIn()) {
            int num = Prefs.getInt(OSAuthManager.getCurrentUser()
                    .getUserName()
                    + "_" + code.getLookupKey(), 0);
            return num;
        }
        return 0;
    }

    /**
     * Zeroes every code for the current user, including increments that no report has carried yet.
     */
    public static void clearAchievements() {
        if (OSAuthManager.isLoggedIn()) {
            for (AchievementCode code : AchievementCode.values()) {
                Prefs.putInt(OSAuthManager.getCurrentUser()
                        .getUserName()
                        + "_" + code.getLookupKey(), 0);
            }
        }

    }

    /**
     * Takes only the reported values off the counters, so what was added after the report was
     * built stays. Reported 3 with the counter now at 5 leaves 2.
     */
    public synchronized static void clearAchievements(List<Achievement> reported) {
        for (Achievement achievement : reported) {
            // When logged out, getAchievement gives 0 and the write below is skipped. Math.max
            // keeps counts from going negative: reported 3 against a counter of 2 stores 0.
            int left = getAchievement(achievement.getCode()) - achievement.getValue();
            if (OSAuthManager.isLoggedIn()) {
                Prefs.putInt(OSAuthManager.getCurrentUser().getUserName()
                        + "_" + achievement.getCode().getLookupKey(), Math.max(left, 0));
            }
        }
    }

    /**
     * Returns a new list on each call, empty when logged out; each entry holds the counter value
     * at the time it is read.
     */
    public static List<Achievement> getAchievements() {
        List<Achievement> list = new ArrayList<Achievement>();
        if (OSAuthManager.isLoggedIn()) {
            for (AchievementCode code : AchievementCode.values()) {
                int num = Prefs.getInt(OSAuthManager
                        .getCurrentUser().getUserName()
                        + "_" + code.getLookupKey(), 0);
                if (num > 0) {
                    Achievement achievement = new Achievement();
                    achievement.setCode(code);
                    achievement.setUserName(OSAuthManager.getCurrentUser()
                            .getUserName());
                    achievement.setValue(num);
                    list.add(achievement);
                }
            }
        }

        return list;
    }

    public synchronized static void setDisplayPoint(boolean display) {
        AchievementManager.displayPoint = display;
        Prefs.putBoolean("displayPoint", display);
    }

    public static synchronized boolean isDisplayPoint() {
        if (displayPoint == null) {
            return displayPoint = Prefs.getBoolean("displayPoint", false);
        }
        return displayPoint;
    }

    public static void checkSignIn() {
        if (OSAuthManager.isLoggedIn()) {

            // Holds the FormatUtil.formatNowDateTime value written on the user's last visit on a
            // new day; the default marks a user with no record.
            String signInDate = Prefs.getString(OSAuthManager
                    .getCurrentUser().getUserName() + "_SignInDate",
                    "0000-00-00");

            // Counts a sign-in only when the stored date is exactly one day before now, or when
            // none was stored. Signing in again on the same day, or after a gap of two or more
            // days, adds nothing; any new day is stored, so the day after a gap counts again.
            int days = daysBetween(signInDate,
                    FormatUtil.formatNowDateTime());
            if (days != 0 || signInDate.equals("0000-00-00")) {
                if (days == 1 || signInDate.equals("0000-00-00")) {
                    addAchievement(AchievementCode.SingInCount, 1);
                }
                Prefs.putString(OSAuthManager.getCurrentUser()
                        .getUserName()
                        + "_SignInDate", FormatUtil
                        .formatNowDateTime());
            }
        }

    }

    /**
     * Parses both strings with the yyyy-MM-dd pattern and divides the millisecond difference by
     * 86,400,000, truncating: 36 hours apart gives 1, and a later first date gives a negative
     * count. A failed parse returns 2, which checkSignIn treats as a gap: nothing is counted, but
     * today's date is stored.
     */
    private static int daysBetween(String smdate, String bdate) {
        int result = 2;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(smdate));
            long time1 = cal.getTimeInMillis();

            cal.setTime(sdf.parse(bdate));
            long time2 = cal.getTimeInMillis();
            long betweenDays = (time2 - time1) / (1000 * 3600 * 24);
            result = Integer.parseInt(String.valueOf(betweenDays));
        } catch (ParseException e) {
            Log.e(AchievementManager.class.getName(), "转换日期时出错");
        }
        return result;
    }

    /**
     * Levels 1, 2 and 3 give 20, 50 and 100; any other level gives 0.
     */
    public static int getRewardByLevel(int level) {
        int reward = 0;

        switch (level) {
            case 1:
                reward = 20;
                break;
            case 2:
                reward = 50;
                break;
            case 3:
                reward = 100;
                break;
        }

        return reward;
    }

    public static String getRankingText(Activity activity, float rankScore,
                                        float totalScore) {
        // Lower ratios pick higher-percentage strings in steps of 0.1: rank 15 of 100 gives 0.15
        // and the _80 text. f is widened to double for each test, so 1 of 10 yields a float just
        // above the double 0.1 and also lands in _80. A zero totalScore with a positive rankScore
        // gives Infinity and the _10 text.
        float f = rankScore / totalScore;
        if (f <= 0.1)
            return activity
                    .getString(R.string.awardRanking_txt_Ranking_Percentage_90);
        else if (f <= 0.2)
            return activity
                    .getString(R.string.awardRanking_txt_Ranking_Percentage_80);
        else if (f <= 0.3)
            return activity
                    .getString(R.string.awardRanking_txt_Ranking_Percentage_70);
        else if (f <= 0.4)
            return activity
                    .getString(R.string.awardRanking_txt_Ranking_Percentage_60);
        else if (f <= 0.5)
            return activity
                    .getString(R.string.awardRanking_txt_Ranking_Percentage_50);
        else if (f <= 0.6)
            return activity
                    .getString(R.string.awardRanking_txt_Ranking_Percentage_40);
        else if (f <= 0.7)
            return activity
                    .getString(R.string.awardRanking_txt_Ranking_Percentage_30);
        else if (f <= 0.8)
            return activity
                    .getString(R.string.awardRanking_txt_Ranking_Percentage_20);
        else
            return activity
                    .getString(R.string.awardRanking_txt_Ranking_Percentage_10);
    }
}
