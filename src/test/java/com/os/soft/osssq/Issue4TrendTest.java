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
}
