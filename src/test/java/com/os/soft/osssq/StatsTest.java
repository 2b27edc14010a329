/*
 * Walks from the app's start to three statistics screens: omission and hot/cold, the issue reports
 * with their detail page, and the award ranking. What these screens show is checked against
 * figures computed from the local server's stored draws and plans. Each test reaches the tabs
 * through DrawsTest.startToTabs, and two of them first register a fresh user with their own phone
 * number. Pictures of the screens are written to target/screens, and every shown activity is
 * closed after each test.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.activity.ContentAwardRankingActivity;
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

/** Omission and hot/cold, issue reports, award ranking, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StatsTest {
    /**
     * Points the app at the local server before any test of the class runs.
     */
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Looks a page up through the adapter's getItem and takes that fragment's view; the tests read
     * it only after the pager has shown that page.
     */
    private static android.view.View page(ViewPager pager, int index) {
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Builds a fresh row view from the adapter, passing no recycled view, so that rows off the
     * screen can be read as well.
     */
    private static String cell(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Draws since the number last came (0: in the latest), counted over the server's stored draws. */
    private static int omission(List<Object> draws, int number, boolean red) {
        // Scans from the newest draw backwards. With 100 draws, a number last seen at index 97
        // gives 100 - 1 - 97 = 2, and a number never drawn gives 100.
        for (int i = draws.size() - 1; i >= 0; i--) {
            JSONObject d = (JSONObject) draws.get(i);
            // Reds are held as a list in each draw, while blue is a single value.
            if (red ? d.getJSONArray("reds").contains(number) : d.getIntValue("blue") == number) {
                return draws.size() - 1 - i;
            }
        }
        return draws.size();
    }

    @Test
    public void omissionAndHotColdPagesShowEachNumbersFigures() throws Exception {
        Activity tabs = DrawsTest.startToTabs();
        tabs.findViewById(R.id.tab_analysis).performClick();
        Screens.idle(100);
        tabs.findViewById(R.id.analysis_hotcool).performClick();
        Activity page = Screens.next(tabs);
        assertTrue(page instanceof ContentOmissionHotCoolActivity);
        ViewPager pager = (ViewPager) page.findViewById(R.id.omissionhotcool_tab_viewPager);
        ListView reds = (ListView) page(pager, 0).findViewById(R.id.omissionhotcool_container_showdata_lv);
        // The list fills from a server answer that arrives on another thread, so the test waits
        // until all 33 red rows are present.
        assertTrue(Screens.await(() -> reds.getAdapter().getCount() == 33));
        Screens.picture(page, "omission-red");
        List<Object> draws = localserver.LocalServer.list("draws");
        int redHot3 = 0;
        for (int n = 1; n <= 33; n++) {
            // Rows follow number order, so row n - 1 holds ball n, and its omission must equal the
            // count made from the stored draws.
            assertEquals(String.valueOf(omission(draws, n, true)), cell(reds, n - 1, R.id.omission_hotcool_item_omission));
            redHot3 += Integer.parseInt(cell(reds, n - 1, R.id.omission_hotcool_item_hotcool_three));
        }
        // The three-draw hot figures add up to 18, which is six reds in each of three draws.
        assertEquals(18, redHot3);

        // Switching to the blue page and idling lets the pager create that page's view before the
        // test reads it.
        pager.setCurrentItem(1);
        Screens.idle(100);
        ListView blues = (ListView) page(pager, 1).findViewById(R.id.omissionhotcool_container_showdata_lv);
        assertEquals(16, blues.getAdapter().getCount());
        int blueHot10 = 0;
        for (int n = 1; n <= 16; n++) {
            assertEquals(String.valueOf(omission(draws, n, false)), cell(blues, n - 1, R.id.omission_hotcool_item_omission));
            blueHot10 += Integer.parseInt(cell(blues, n - 1, R.id.omission_hotcool_item_hotcool_ten));
        }
        // Ten draws hold one blue each, so the ten-draw figures add up to 10.
        assertEquals(10, blueHot10);
        Screens.picture(page, "omission-blue");
    }

    @Test
    public void issueReportListOpensAReportThatPagesToThePreviousIssue() throws Exception {
        Activity tabs = DrawsTest.startToTabs();
        // Each test uses its own phone number, because the server and its stored users outlive
        // each test within the JVM.
        Screens.register("13900000402");
        tabs.findViewById(R.id.tab_mylottery).performClick();
        Screens.idle(100);
        // Menu items carry their target activity's class name as the view tag, and that tag is how
        // the report entry is found.
        tabs.findViewById(R.id.mylottery_itemMenuContainer).findViewWithTag(ContentIssueReportActivity.class.getName()).performClick();
        Activity reports = Screens.next(tabs);
        assertTrue(reports instanceof ContentIssueReportActivity);
        ListView list = (ListView) reports.findViewById(R.id.issueReport_listView);
        // Twenty reports are expected, newest first, with issues that follow one another.
        assertTrue(Screens.await(() -> list.getAdapter().getCount() == 20));
        Screens.picture(reports, "issue-reports");
        IssueReport newest = (IssueReport) list.getAdapter().getItem(0);
        assertEquals(newest.getIssue() - 1, (int) ((IssueReport) list.getAdapter().getItem(1)).getIssue());

        // Clicks the second row, the issue just before the newest, so that both a previous and a
        // following issue exist around it.
        list.getAdapter().getView(1, null, list).performClick();
        Activity report = Screens.next(reports);
        assertTrue(report instanceof ContentIssueReportDetailActivity);
        android.webkit.WebView web = (android.webkit.WebView) report.findViewById(R.id.issueReportDetail_webview);
        assertTrue(Screens.await(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl() != null));
        int issue = newest.getIssue() - 1;
        assertEquals(ShareUtils.buildShareUrl(ShareUtils.buildIssueReportJson(issue)), org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        PullToRefreshView pull = (PullToRefreshView) report.findViewById(R.id.issueReportDetail_refreshView);
        // Loading more moves the detail page one issue back, to issue - 1.
        pull.startLoadMore();
        Screens.idle(100);
        assertEquals(ShareUtils.buildShareUrl(ShareUtils.buildIssueReportJson(issue - 1)), org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        String previous;
        // Fetches the page that was just loaded from the local server, so its text can be checked
        // against the stored draw.
        try (java.io.InputStream in = new java.net.URL(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl()).openStream()) {
            previous = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        JSONObject draw = (JSONObject) localserver.LocalServer.list("draws").stream()
                .filter(d -> ((JSONObject) d).getIntValue("issue") == issue - 1).findFirst().get();
        // The page must name that issue and show each stored red as a two-digit span; for example,
        // red 7 appears as >07</span>.
        assertTrue(previous, previous.contains("第" + (issue - 1) + "期"));
        for (Object red : draw.getJSONArray("reds")) {
            assertTrue(previous, previous.contains(String.format(">%02d</span>", (Integer) red)));
        }
        pull.startHeaderRefresh();
        Screens.idle(100);
        assertEquals(ShareUtils.buildShareUrl(ShareUtils.buildIssueReportJson(issue + 1)), org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void awardRankingShowsBothRankingsAndTheUsersOwnFigures() throws Exception {
        Activity tabs = DrawsTest.startToTabs();
        Screens.register("13900000403");
        // The user's forecast and bought plan on the latest draw, both first prize (server data).
        List<Object> draws = localserver.LocalServer.list("draws");
        // The newest stored draw's own numbers become the plan, so the plan matches that draw in
        // full.
        JSONObject latest = (JSONObject) draws.get(draws.size() - 1);
        com.alibaba.fastjson.JSONArray numbers = new com.alibaba.fastjson.JSONArray();
        for (Object red : latest.getJSONArray("reds")) {
            numbers.add(localserver.LocalServer.o("number", red, "color", "Red"));
        }
        numbers.add(localserver.LocalServer.o("number", latest.get("blue"), "color", "Blue"));
        String me = app.account.OSAuthManager.getCurrentUser().getUserName();
        localserver.LocalServer.users().getJSONObject(me).put("nickname", "小星"); // a nickname shorter than the mask
        // The forecast and the bought plan are added straight to the server's lists, so the
        // ranking the server computes includes this user.
        localserver.LocalServer.list("forecastPlans").add(localserver.LocalServer.o("userName", me, "issue", latest.get("issue"), "planNumbers", numbers, "isDeleted", 0));
        localserver.LocalServer.list("boughtPlans").add(localserver.LocalServer.o("userName", me, "issue", latest.get("issue"), "planNumbers", numbers, "multiple", 1));

        // Its one entry: the voice assistant (analysis tab) answers a spoken "last twenty issues' history" with a bubble that opens it.
        com.os.soft.osssq.activity.ContentVoiceActivity voice =
                (com.os.soft.osssq.activity.ContentVoiceActivity) NumberChoiceTest.tapTile(tabs, R.id.analysis_voice);
        // A recognizer result holding one word is passed to the voice screen as if it had been
        // spoken.
        com.qq.wx.voice.recognizer.VoiceRecognizerResult heard = new com.qq.wx.voice.recognizer.VoiceRecognizerResult();
        com.qq.wx.voice.recognizer.VoiceRecognizerResult.Word word = new com.qq.wx.voice.recognizer.VoiceRecognizerResult.Word();
        word.text = "最近二十期历史";
        heard.words = java.util.Collections.singletonList(word);
        voice.onGetResult(heard);
        Screens.idle(500);
        java.util.ArrayList<android.view.View> bubble = new java.util.ArrayList<>();
        voice.findViewById(R.id.voice_content_container).findViewsWithText(bubble, voice.getString(R.string.action_histroyInfo), android.view.View.FIND_VIEWS_WITH_TEXT);
        // Exactly one bubble with the history action's text must appear in the conversation.
        assertEquals(1, bubble.size());
        bubble.get(0).performClick();
        Activity ranking = Screens.next(voice);
        assertTrue(ranking instanceof ContentAwardRankingActivity);
        ViewPager pager = (ViewPager) ranking.findViewById(R.id.awardRanking_tab_pager);
        // The test treats the hidden progress view as the sign that the ranking has loaded.
        assertTrue(Screens.await(() -> !ranking.findViewById(R.id.awardRanking_progress_container).isShown()));
        Screens.idle(100);
        // Both pager tabs must show the user's own first place and the masked name in the first
        // slot of each ranking.
        for (int tab = 0; tab < 2; tab++) {
            pager.setCurrentItem(tab);
            Screens.idle(100);
            android.view.View page = page(pager, tab);
            String mine = ((TextView) page.findViewById(R.id.awardRanking_amountRankingExplain)).getText().toString();
            assertTrue(mine, mine.contains(ranking.getString(R.string.awardRanking_txt_Ranking, 1)));
            // The first seven characters of the user name are replaced by seven asterisks; for
            // example, abcdefghijk shows as *******hijk.
            assertEquals("*******" + me.substring(7), ((TextView) page.findViewById(R.id.awardRanking_first_center_first)).getText().toString());
            assertEquals("*******" + me.substring(7), ((TextView) page.findViewById(R.id.awardRanking_second_center_first)).getText().toString());
            Screens.picture(ranking, "award-ranking-" + tab);
        }
    }
}
