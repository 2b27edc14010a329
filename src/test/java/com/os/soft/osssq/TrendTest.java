/*
 * Opens the trend chart from the analysis tab and checks four things: its row count, its linked
 * scrolling, the popup ball panel that puts a picked plan in the cart, and the issue-count and
 * custom-range settings. A last test checks OmissionStats on draws built in memory, without any
 * screen. The chart's rows are measured as the issue column's height divided by the cell height,
 * so each settings change is confirmed by waiting for that count. Every shown activity is closed
 * after each test.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.os.soft.osssq.activity.ContentTrendChartActivity;
import com.os.soft.osssq.activity.ContentTrendSettingActivity;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.business.PlanCartStore;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;
import com.os.soft.osssq.trendchart.widghts.TrendManualChoicePanel;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lottery.history.DrawHistoryList;
import lottery.stats.OmissionStats;

import static localserver.LocalServer.o;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trend chart from the analysis tab, its ball panel and settings; the range and omission rules. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrendTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Waits until the pager has an adapter and at least one child, so that the chart exists before
     * its rows are measured.
     */
    private static Activity openTrend() throws Exception {
        Activity tabs = DrawsTest.startToTabs();
        tabs.findViewById(R.id.tab_analysis).performClick();
        Screens.idle(100);
        tabs.findViewById(R.id.analysis_trend).performClick();
        Activity trend = Screens.next(tabs);
        assertTrue(trend instanceof ContentTrendChartActivity);
        ViewPager pager = (ViewPager) trend.findViewById(R.id.trend_viewpager);
        assertTrue(Screens.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0));
        return trend;
    }

    /** Rows of the red/blue chart: the height of its issue column over the cell height. */
    private static int rows(Activity trend) {
        // For example, a column 30 cells high gives 30; integer division drops any partial row.
        return ((ViewGroup) trend.findViewById(R.id.trend_chart_left)).getChildAt(0).getHeight() / TrendChartDimens.cellHeight;
    }

    private static Activity settings(Activity trend) throws Exception {
        trend.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        Activity setting = Screens.next(trend);
        assertTrue(setting instanceof ContentTrendSettingActivity);
        return setting;
    }

    @Test
    public void trendChartDrawsTheSetIssuesScrollsPicksBallsAndFollowsItsSettings() throws Exception {
        Activity trend = openTrend();
        assertEquals(30, rows(trend));
        // Scrolling the chart body down by two cells must scroll the issue column by the same
        // amount, which keeps the rows aligned.
        trend.findViewById(R.id.trend_chart_body).scrollTo(0, 2 * TrendChartDimens.cellHeight);
        Screens.idle(100);
        assertEquals(2 * TrendChartDimens.cellHeight, trend.findViewById(R.id.trend_chart_left).getScrollY());

        TrendManualChoicePanel panel = (TrendManualChoicePanel) trend.findViewById(R.id.trend_manual_choice_panel);
        // A down event followed by an upward move on the panel, from y 50 to y 20, opens the
        // expanded panel as a popup, which is then read from the application's latest popup
        // window.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 20, 0));
        View expanded = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Six reds and one blue make exactly one bet, which is why the cost text is formatted with
        // 2.
        for (int n : new int[]{3, 9, 14, 21, 27, 33}) {
            ((ManualChoicePanel) expanded.findViewById(R.id.trend_manual_choice_panel_red_ball_panel)).toggleBall(n);
        }
        ((ManualChoicePanel) expanded.findViewById(R.id.trend_manual_choice_panel_blue_ball_panel)).toggleBall(7);
        Screens.idle(100);
        assertEquals(Arrays.asList(3, 9, 14, 21, 27, 33), panel.getCurrentRedBalls());
        assertEquals("共1注 " + trend.getString(R.string.operationBar_cost, 2L), ((TextView) expanded.findViewById(R.id.operationBar_betinfo)).getText().toString().trim());
        Screens.picture(trend, "trend");
        // 选好了: the picked balls go to the cart as one manual plan.
        expanded.findViewById(R.id.operationBar_rightButton).performClick();
        // The test waits for the saved toast before checking the cart's count and the numbers that
        // were stored.
        assertTrue(Screens.await(() -> trend.getString(R.string.page_cart_plans_saved).equals(Screens.toastText())));
        assertEquals(1, PlanCartStore.getInstance().getPlanCount());
        // A concurrent list is used because the action given to submitAction may run on the
        // database's own thread.
        List<Plan> cart = new java.util.concurrent.CopyOnWriteArrayList<>();
        app.database.DatabaseManager.getInstance("diskcache").submitAction(s -> cart.addAll(PlanCartStore.getInstance().loadPlans(s)));
        assertTrue(Screens.await(() -> cart.size() == 1));
        // The numbers are stored as the reds in their order, followed by the blue.
        assertEquals(Arrays.asList(3, 9, 14, 21, 27, 33, 7), cart.get(0).getPlanNumbers().stream().map(PlanNumber::getNumber).collect(Collectors.toList()));

        Activity setting = settings(trend);
        // Choosing 50 and confirming closes the settings screen, and the chart is then redrawn
        // with 50 rows.
        setting.findViewById(R.id.trend_setting_issue_count_50).performClick();
        setting.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        assertTrue(setting.isFinishing());
        assertTrue(Screens.await(() -> rows(trend) == 50));
    }

    @Test
    public void customRangeMustBeTwoSevenDigitIssuesAtLeastTwoApartAndTheChartShowsExactlyIt() throws Exception {
        Activity trend = openTrend();
        Activity setting = settings(trend);
        setting.findViewById(R.id.trend_setting_issue_count_custom).performClick();
        // There are three tries. The first has a six-digit start, which is an invalid issue. The
        // second has issues only one apart and gets the end-before-start toast. The third is valid
        // and covers 2026141 to 2026150, ten issues inclusive.
        String[][] ranges = {{"202614", "2026150"}, {"2026148", "2026149"}, {"2026141", "2026150"}};
        int[] toasts = {R.string.trend_setting_custom_issue_toast_invalid_issue, R.string.trend_setting_custom_issue_toast_end_before_start};
        for (int i = 0; i < ranges.length; i++) {
            ((TextView) setting.findViewById(R.id.trend_setting_issue_chooser_from_issue)).setText(ranges[i][0]);
            ((TextView) setting.findViewById(R.id.trend_setting_issue_chooser_to_issue)).setText(ranges[i][1]);
            setting.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
            // Only the two failing tries are checked for their toast and for the settings screen
            // staying open.
            if (i < toasts.length) {
                assertEquals(setting.getString(toasts[i]), Screens.toastText());
                assertFalse(setting.isFinishing());
            }
        }
        assertTrue(setting.isFinishing());
        // After the valid range the chart shows exactly ten rows, one for each issue in the range.
        assertTrue(Screens.await(() -> rows(trend) == 10));
    }

    @Test
    public void omissionStatsCountHitsMeanAndMaxOmissionAndRunsThatReachTheLastDraw() {
        // There are four draws: red 1 comes in draws 0, 1 and 3, and blue 1 comes in draws 0 and
        // 2.
        int[][] reds = {{1, 2, 3, 4, 5, 6}, {1, 7, 8, 9, 10, 11}, {12, 13, 14, 15, 16, 17}, {1, 18, 19, 20, 21, 22}};
        int[] blues = {1, 2, 1, 3};
        // Draws as the app receives them, each with the omissions as of that draw (5 before the first).
        int[] red = new int[33], blue = new int[16];
        Arrays.fill(red, 5);
        Arrays.fill(blue, 5);
        JSONArray draws = new JSONArray();
        for (int d = 0; d < reds.length; d++) {
            JSONArray numbers = new JSONArray();
            for (int i = 1; i <= 33; i++) {
                final int n = i;
                boolean hit = Arrays.stream(reds[d]).anyMatch(v -> v == n);
                // A hit resets a number's omission to 0 and a miss adds one; for example, red 2
                // runs 0, 1, 2, 3 over the four draws.
                red[i - 1] = hit ? 0 : red[i - 1] + 1;
                if (hit) {
                    numbers.add(o("color", "Red", "number", i));
                }
            }
            for (int i = 1; i <= 16; i++) {
                blue[i - 1] = blues[d] == i ? 0 : blue[i - 1] + 1;
            }
            numbers.add(o("color", "Blue", "number", blues[d]));
            // The omission arrays are cloned into each draw, so that later draws do not change the
            // figures stored in earlier ones.
            draws.add(o("issue", 2026001 + d, "numbers", numbers, "omission", o("redOmissions", red.clone(), "blueOmissions", blue.clone())));
        }
        // Writing the built draws out as JSON text and parsing them back turns them into DrawnData
        // objects for DrawHistoryList.
        OmissionStats stats = new OmissionStats(new DrawHistoryList(JSON.parseArray(draws.toJSONString(), DrawnData.class)));
        // Red 1, red 2, red 18, red 33, blue 1: hits, truncated mean omission, max omission, longest run.
        int[] slots = {0, 1, 17, 32, 33};
        // Each row holds one kind of figure, in the order hits, mean omission, max omission and
        // longest run; each column holds one of the five slots.
        int[][] expected = {{3, 1, 1, 0, 2}, {0, 1, 5, 7, 0}, {1, 3, 8, 9, 1}, {2, 1, 1, 0, 1}};
        for (int k = 0; k < slots.length; k++) {
            assertEquals(expected[0][k], stats.getHitCount()[slots[k]]);
            assertEquals(expected[1][k], stats.getTotalOmission()[slots[k]]);
            assertEquals(expected[2][k], stats.getMaxOmission()[slots[k]]);
            assertEquals(expected[3][k], stats.getMaxStreak()[slots[k]]);
        }
    }
}
