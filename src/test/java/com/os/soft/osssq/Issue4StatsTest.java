package com.os.soft.osssq;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.activity.ContentIssueReportActivity;
import com.os.soft.osssq.activity.ContentIssueReportDetailActivity;
import com.os.soft.osssq.activity.ContentOmissionHotCoolActivity;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.pojo.IssueReport;
import com.os.soft.osssq.utils.ShareUtils;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 4, jobs 3, 5 and 6: omission and hot/cold, issue reports, award ranking, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Issue4StatsTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    private static android.view.View page(ViewPager pager, int index) {
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String cell(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Draws since the number last came (0: in the latest), counted over the server's stored draws. */
    private static int omission(List<Object> draws, int number, boolean red) {
        for (int i = draws.size() - 1; i >= 0; i--) {
            JSONObject d = (JSONObject) draws.get(i);
            if (red ? d.getJSONArray("reds").contains(number) : d.getIntValue("blue") == number) {
                return draws.size() - 1 - i;
            }
        }
        return draws.size();
    }

    @Test
    public void omissionAndHotColdPagesShowEachNumbersFigures() throws Exception {
        Activity tabs = Issue4DrawsTest.startToTabs();
        tabs.findViewById(R.id.tab_analysis).performClick();
        Screens.idle(100);
        tabs.findViewById(R.id.analysis_hotcool).performClick();
        Activity page = Screens.next(tabs);
        assertTrue(page instanceof ContentOmissionHotCoolActivity);
        ViewPager pager = (ViewPager) page.findViewById(R.id.omissionhotcool_tab_viewPager);
        ListView reds = (ListView) page(pager, 0).findViewById(R.id.omissionhotcool_container_showdata_lv);
        assertTrue(Screens.await(() -> reds.getAdapter().getCount() == 33));
        Screens.picture(page, "issue4-omission-red");
        List<Object> draws = localserver.LocalServer.list("draws");
        int redHot3 = 0;
        for (int n = 1; n <= 33; n++) {
            assertEquals(String.valueOf(omission(draws, n, true)), cell(reds, n - 1, R.id.omission_hotcool_item_omission));
            redHot3 += Integer.parseInt(cell(reds, n - 1, R.id.omission_hotcool_item_hotcool_three));
        }
        assertEquals(18, redHot3);

        pager.setCurrentItem(1);
        Screens.idle(100);
        ListView blues = (ListView) page(pager, 1).findViewById(R.id.omissionhotcool_container_showdata_lv);
        assertEquals(16, blues.getAdapter().getCount());
        int blueHot10 = 0;
        for (int n = 1; n <= 16; n++) {
            assertEquals(String.valueOf(omission(draws, n, false)), cell(blues, n - 1, R.id.omission_hotcool_item_omission));
            blueHot10 += Integer.parseInt(cell(blues, n - 1, R.id.omission_hotcool_item_hotcool_ten));
        }
        assertEquals(10, blueHot10);
        Screens.picture(page, "issue4-omission-blue");
    }

    @Test
    public void issueReportListOpensAReportThatPagesToThePreviousIssue() throws Exception {
        Activity tabs = Issue4DrawsTest.startToTabs();
        Screens.registerAndLogin("13900000402");
        tabs.findViewById(R.id.tab_mylottery).performClick();
        Screens.idle(100);
        tabs.findViewById(R.id.mylottery_itemMenuContainer).findViewWithTag(ContentIssueReportActivity.class.getName()).performClick();
        Activity reports = Screens.next(tabs);
        assertTrue(reports instanceof ContentIssueReportActivity);
        ListView list = (ListView) reports.findViewById(R.id.issueReport_listView);
        assertTrue(Screens.await(() -> list.getAdapter().getCount() == 20));
        Screens.picture(reports, "issue4-issue-reports");
        IssueReport newest = (IssueReport) list.getAdapter().getItem(0);
        assertEquals(newest.getIssue() - 1, (int) ((IssueReport) list.getAdapter().getItem(1)).getIssue());

        list.getAdapter().getView(1, null, list).performClick();
        Activity report = Screens.next(reports);
        assertTrue(report instanceof ContentIssueReportDetailActivity);
        android.webkit.WebView web = (android.webkit.WebView) report.findViewById(R.id.issueReportDetail_webview);
        assertTrue(Screens.await(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl() != null));
        int issue = newest.getIssue() - 1;
        assertEquals(ShareUtils.buildShareUrl(ShareUtils.buildIssueReportJson(issue)), org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        PullToRefreshView pull = (PullToRefreshView) report.findViewById(R.id.issueReportDetail_refreshView);
        pull.startLoadMore();
        Screens.idle(100);
        assertEquals(ShareUtils.buildShareUrl(ShareUtils.buildIssueReportJson(issue - 1)), org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        pull.startHeaderRefresh();
        Screens.idle(100);
        assertEquals(ShareUtils.buildShareUrl(ShareUtils.buildIssueReportJson(issue + 1)), org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
