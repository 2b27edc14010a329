package com.os.soft.osssq;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import android.widget.TextView;

import com.os.soft.osssq.activity.ContentTrendChartActivity;
import com.os.soft.osssq.activity.ContentTrendSettingActivity;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.trendchart.core.HVScrollView;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;
import com.os.soft.osssq.trendchart.widghts.TrendManualChoicePanel;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 4, job 4: the trend chart from the analysis tab, its ball panel and its settings. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Issue4TrendTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    static ContentTrendChartActivity openTrend() throws Exception {
        Activity tabs = Issue4DrawsTest.startToTabs();
        tabs.findViewById(R.id.tab_analysis).performClick();
        Screens.idle(100);
        tabs.findViewById(R.id.analysis_trend).performClick();
        Activity trend = Screens.next(tabs);
        assertTrue(trend instanceof ContentTrendChartActivity);
        ViewPager pager = (ViewPager) trend.findViewById(R.id.trend_viewpager);
        assertTrue(Screens.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0));
        return (ContentTrendChartActivity) trend;
    }

    /** Rows of the shown red/blue chart: the height of its issue column over the cell height. */
    static int rows(Activity trend) {
        android.view.View left = trend.findViewById(R.id.trend_chart_left);
        return ((android.view.ViewGroup) left).getChildAt(0).getHeight() / TrendChartDimens.cellHeight;
    }

    @Test
    public void trendChartDrawsTheSetIssuesScrollsAndPicksBallsInItsPanel() throws Exception {
        ContentTrendChartActivity trend = openTrend();
        Screens.picture(trend, "issue4-trend");
        assertEquals(30, rows(trend));
        HVScrollView body = (HVScrollView) trend.findViewById(R.id.trend_chart_body);
        body.scrollTo(0, 2 * TrendChartDimens.cellHeight);
        Screens.idle(100);
        assertEquals(2 * TrendChartDimens.cellHeight, trend.findViewById(R.id.trend_chart_left).getScrollY());

        android.view.View panel = trend.findViewById(R.id.trend_manual_choice_panel);
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 50, 0));
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 10, 20, 0));
        Screens.idle(100);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.view.View expanded = popup.getContentView();
        ManualChoicePanel reds = (ManualChoicePanel) expanded.findViewById(R.id.trend_manual_choice_panel_red_ball_panel);
        for (int n : new int[]{3, 9, 14, 21, 27, 33}) {
            reds.toggleBall(n);
        }
        ((ManualChoicePanel) expanded.findViewById(R.id.trend_manual_choice_panel_blue_ball_panel)).toggleBall(7);
        Screens.idle(100);
        assertEquals(java.util.Arrays.asList(3, 9, 14, 21, 27, 33), trend_panel(trend).getCurrentRedBalls());
        assertEquals("共1注", ((TextView) expanded.findViewById(R.id.operationBar_betinfo)).getText().toString().trim());
        Screens.picture(trend, "issue4-trend-panel");
    }

    private static TrendManualChoicePanel trend_panel(Activity trend) {
        return (TrendManualChoicePanel) trend.findViewById(R.id.trend_manual_choice_panel);
    }

    @Test
    public void settingsChangeTheIssueCountAndTheChartFollows() throws Exception {
        ContentTrendChartActivity trend = openTrend();
        int before = rows(trend);
        trend.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        Activity setting = Screens.next(trend);
        assertTrue(setting instanceof ContentTrendSettingActivity);
        Screens.picture(setting, "issue4-trend-setting");
        ((android.widget.RadioButton) setting.findViewById(R.id.trend_setting_issue_count_50)).performClick();
        setting.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        assertTrue(setting.isFinishing());
        assertEquals(30, before);
        assertTrue(Screens.await(() -> rows(trend) == 50));
    }

    @Test
    public void customRangeMustBeTwoSevenDigitIssuesAtLeastTwoApartAndTheChartShowsExactlyIt() throws Exception {
        ContentTrendChartActivity trend = openTrend();
        trend.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        Activity setting = Screens.next(trend);
        ((android.widget.RadioButton) setting.findViewById(R.id.trend_setting_issue_count_custom)).performClick();
        String[][] ranges = {{"202614", "2026150"}, {"2026148", "2026149"}, {"2026141", "2026150"}};
        int[] toasts = {R.string.trend_setting_custom_issue_toast_invalid_issue, R.string.trend_setting_custom_issue_toast_end_before_start};
        for (int i = 0; i < ranges.length; i++) {
            ((TextView) setting.findViewById(R.id.trend_setting_issue_chooser_from_issue)).setText(ranges[i][0]);
            ((TextView) setting.findViewById(R.id.trend_setting_issue_chooser_to_issue)).setText(ranges[i][1]);
            setting.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
            if (i < toasts.length) {
                assertEquals(setting.getString(toasts[i]), Screens.toastText());
                assertTrue(!setting.isFinishing());
            }
        }
        assertTrue(setting.isFinishing());
        assertTrue(Screens.await(() -> rows(trend) == 10));
    }

    /** Draws as the app receives them: numbers, and omissions as of each draw (5 before the first). */
    private static lottery.history.DrawHistory history(int[][] reds, int[] blues) {
        int[] red = new int[33], blue = new int[16];
        java.util.Arrays.fill(red, 5);
        java.util.Arrays.fill(blue, 5);
        com.alibaba.fastjson.JSONArray draws = new com.alibaba.fastjson.JSONArray();
        for (int d = 0; d < reds.length; d++) {
            com.alibaba.fastjson.JSONArray numbers = new com.alibaba.fastjson.JSONArray();
            for (int i = 0; i < 33; i++) {
                final int n = i + 1;
                boolean hit = java.util.Arrays.stream(reds[d]).anyMatch(v -> v == n);
                red[i] = hit ? 0 : red[i] + 1;
                if (hit) {
                    numbers.add(localserver.LocalServer.o("color", "Red", "number", i + 1));
                }
            }
            for (int i = 0; i < 16; i++) {
                blue[i] = blues[d] == i + 1 ? 0 : blue[i] + 1;
            }
            numbers.add(localserver.LocalServer.o("color", "Blue", "number", blues[d]));
            draws.add(localserver.LocalServer.o("issue", 2026001 + d, "numbers", numbers,
                    "omission", localserver.LocalServer.o("redOmissions", red.clone(), "blueOmissions", blue.clone())));
        }
        return new lottery.history.DrawHistoryList(com.alibaba.fastjson.JSON.parseArray(draws.toJSONString(), com.os.soft.osssq.pojo.DrawnData.class));
    }

    @Test
    public void omissionStatsCountHitsMeanAndMaxOmissionAndStreaksRunningToTheLastDraw() {
        lottery.stats.OmissionStats stats = new lottery.stats.OmissionStats(history(new int[][]{
                {1, 2, 3, 4, 5, 6}, {1, 7, 8, 9, 10, 11}, {12, 13, 14, 15, 16, 17}, {1, 18, 19, 20, 21, 22}}, new int[]{1, 2, 1, 3}));
        // Red 1, red 2, red 18, red 33, blue 1: hits, truncated mean omission, max omission, longest run.
        int[] slots = {0, 1, 17, 32, 33};
        int[][] expected = {{3, 1, 1, 0, 2}, {0, 1, 5, 7, 0}, {1, 3, 8, 9, 1}, {2, 1, 1, 0, 1}};
        for (int k = 0; k < slots.length; k++) {
            int i = slots[k];
            assertEquals("hits " + i, expected[0][k], stats.getHitCount()[i]);
            assertEquals("mean " + i, expected[1][k], stats.getTotalOmission()[i]);
            assertEquals("max " + i, expected[2][k], stats.getMaxOmission()[i]);
            assertEquals("streak " + i, expected[3][k], stats.getMaxStreak()[i]);
        }
    }
}
