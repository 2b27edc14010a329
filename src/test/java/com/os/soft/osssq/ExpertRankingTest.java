/*
 * Drives the expert-forecast tab under Robolectric against a local server started once per class,
 * and checks the ranking lists against data the test reads back from that server. expertTab walks
 * from launch past the splash to the tab screen, optionally registers a phone number, and selects
 * the expert tab. page then polls turnTo, which flips the ranking pager page by page until the
 * list of the requested ranking type is attached and visible. hits recomputes a user's expected
 * hit count from the server's forecast and draw lists, so the second test can compare every row's
 * figure and the descending order.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.os.soft.osssq.activity.ContentExpertForecastDetailActivity;
import com.os.soft.osssq.activity.ContentExpertForecastHistoryActivity;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.ContentExpertRankingListFragment;
import com.pelrimex.lottery.R;

import app.config2.LotteryEnums.RankingType;

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The expert rankings, from the EXPERT_FORECAST tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpertRankingTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** Launch, splash, tab screen, then the EXPERT_FORECAST tab. */
    static Activity expertTab(String cellphone) throws Exception {
        Activity splash = Screens.launch();
        // The 3100 ms of looper time let the splash finish before the next activity is taken.
        Screens.idle(3100);
        Activity tabs = Screens.next(splash);
        // A null phone number skips registration entirely.
        if (cellphone != null) {
            Screens.register(cellphone);
        }
        ((RadioButton) tabs.findViewById(R.id.tab_expert_forecast)).performClick();
        Screens.idle(100);
        return tabs;
    }

    /** The list page of the ranking type, the pager turned to it (its order comes from the server's settings, awaited). */
    static ListView page(Activity tabs, RankingType type) {
        // A one-element array carries the result out of the lambda, which cannot assign a local
        // variable; await retries until turnTo returns a list.
        ListView[] found = new ListView[1];
        Screens.await(() -> (found[0] = turnTo(tabs, type)) != null);
        return found[0];
    }

    private static ListView turnTo(Activity tabs, RankingType type) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) tabs.findViewById(R.id.expert_ranking_tab_viewPager);
        // Each page is selected without smooth scrolling and given 100 ms so its fragment can
        // attach; the match is searched among the child fragments of every top-level fragment.
        for (int position = 0; position < pager.getAdapter().getCount(); position++) {
            pager.setCurrentItem(position, false);
            Screens.idle(100);
            for (Fragment f : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
                // A null child fragment list is replaced by an empty one, so the loop just skips
                // that fragment.
                for (Fragment c : f.getChildFragmentManager().getFragments() == null ? new java.util.ArrayList<Fragment>() : f.getChildFragmentManager().getFragments()) {
                    // A fragment matches only when its view exists, its "typeKey" argument equals
                    // the enum ordinal and it is the visible page, so a neighbouring page kept in
                    // memory by the pager is not returned.
                    if (c instanceof ContentExpertRankingListFragment && c.getView() != null && c.getArguments().getInt("typeKey") == type.ordinal()
                            && pager.getCurrentItem() == position && c.getUserVisibleHint()) {
                        return (ListView) c.getView().findViewById(R.id.expert_ranking_container_list);
                    }
                }
            }
        }
        // Returning null after all pages makes page retry, which covers a pager whose page order
        // has not yet arrived from the server.
        return null;
    }

    @Test
    public void rankingPagesListExpertsLoadMoreAndOpenTheExpert() throws Exception {
        // Twenty invited users are added to the server before the tab loads; the first page is
        // expected to show exactly 20 rows, and load-more to add rows beyond that.
        for (int i = 0; i < 20; i++) {
            LocalServer.users().put("guest" + i, LocalServer.o("userName", "guest" + i, "nickname", "guest" + i, "isInvited", true));
        }
        Activity tabs = expertTab("15800000001");
        ListView all = page(tabs, RankingType.Expert);
        assertTrue(Screens.waitFor(() -> all.getAdapter().getCount() == 20));
        Screens.picture(tabs, "expert_ranking");
        ((PullToRefreshView) ((View) all.getParent()).findViewById(R.id.expert_ranking_refreshView)).startLoadMore();
        assertTrue(Screens.waitFor(() -> all.getAdapter().getCount() > 20));

        // The row is built directly from the adapter rather than taken from the list, so its click
        // relies on the listener the adapter sets in getView.
        all.getAdapter().getView(0, null, all).performClick();
        Activity detail = Screens.next(tabs);
        assertTrue(detail instanceof ContentExpertForecastDetailActivity);
        // Waits one second of wall-clock time before the screenshot; the boolean result is not
        // asserted.
        long t0 = System.currentTimeMillis();
        Screens.waitFor(() -> System.currentTimeMillis() - t0 > 1000);
        Screens.picture(detail, "expert_detail");
        // The last row now comes from the loaded-more part of the list; its avatar, not the row
        // itself, is clicked to open the history screen.
        View row = all.getAdapter().getView(all.getAdapter().getCount() - 1, null, all);
        row.findViewById(R.id.expert_ava).performClick();
        Activity history = Screens.next(tabs);
        assertTrue(history instanceof ContentExpertForecastHistoryActivity);
        Screens.picture(history, "expert_history");
    }


    /** Hits of the user's last drawn forecasts of the category, within the window: 12 reds hit with 3+, dans all. */
    static int hits(String user, String type, int window) {
        // Collects the user's forecasts whose issue is at or before that of the last entry in the
        // server's draws list, which is taken as the latest draw.
        java.util.List<com.alibaba.fastjson.JSONObject> drawn = new java.util.ArrayList<com.alibaba.fastjson.JSONObject>();
        for (Object o : LocalServer.list("expertForecasts")) {
            com.alibaba.fastjson.JSONObject f = (com.alibaba.fastjson.JSONObject) o;
            if (user.equals(f.getString("userName")) && f.getIntValue("issue") <= LocalServer.list("draws").getJSONObject(LocalServer.list("draws").size() - 1).getIntValue("issue")) drawn.add(f);
        }
        // Sorting newest issue first makes the sublist hold the most recent forecasts: with window
        // 7 and ten drawn forecasts the seven highest issues count; with only four, all four
        // count.
        drawn.sort((a, b) -> b.getIntValue("issue") - a.getIntValue("issue"));
        int hits = 0;
        for (com.alibaba.fastjson.JSONObject f : drawn.subList(0, Math.min(window, drawn.size()))) {
            java.util.List<Integer> reds = null;
            // Finds the drawn reds of the forecast's own issue by scanning every draw.
            for (Object d : LocalServer.list("draws")) {
                if (((com.alibaba.fastjson.JSONObject) d).getIntValue("issue") == f.getIntValue("issue")) reds = ((com.alibaba.fastjson.JSONObject) d).getJSONArray("reds").toJavaList(Integer.class);
            }
            for (Object d : f.getJSONArray("forecastDetails")) {
                com.alibaba.fastjson.JSONObject detail = (com.alibaba.fastjson.JSONObject) d;
                if (!type.equals(detail.getString("rankingType"))) continue;
                String[] numbers = detail.getString("forecastNumbers").split(",");
                int n = 0;
                for (String v : numbers) n += reds.contains(Integer.valueOf(v)) ? 1 : 0;
                // A Red12 detail scores one hit when at least 3 of its numbers are among the drawn
                // reds (3 of 12 scores, 2 does not); any other category scores only when every
                // number is drawn, so a two-number RedDan2 detail with one drawn red scores
                // nothing.
                hits += type.equals("Red12") ? (n >= 3 ? 1 : 0) : (n == numbers.length ? 1 : 0);
            }
        }
        return hits;
    }

    @Test
    public void categoryPagesRankByTheHitsOfTheirWindowAndTheInvitedPageShowsTitles() throws Exception {
        Activity tabs = expertTab("13800000071");
        String[] types = {"Red12", "RedDan2"};
        // Each category is checked against its own window: 7 forecasts for Red12, 10 for RedDan2.
        int[] windows = {7, 10};
        for (int t = 0; t < types.length; t++) {
            ListView list = page(tabs, RankingType.valueOf(types[t]));
            assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() >= 5));
            // Starting from the largest int lets the first row pass, after which each row's hits
            // must not exceed those of the row above.
            int last = Integer.MAX_VALUE;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                com.os.soft.osssq.pojo.ExpertInfo e = (com.os.soft.osssq.pojo.ExpertInfo) list.getAdapter().getItem(i);
                assertEquals(hits(e.getUsername(), types[t], windows[t]), e.getCurrentPeriodHit());
                assertTrue(e.getCurrentPeriodHit() <= last);
                last = e.getCurrentPeriodHit();
            }
        }
        ListView invited = page(tabs, RankingType.SpeciallyInvited);
        // Waits until a specific invited expert's row appears, then checks the title text shown in
        // that row's expert_lv field.
        assertTrue(Screens.waitFor(() -> ExpertForecastsTest.row(invited, "红星老周") >= 0));
        View laoZhou = invited.getAdapter().getView(ExpertForecastsTest.row(invited, "红星老周"), null, invited);
        assertEquals("冷热号组合", ((android.widget.TextView) laoZhou.findViewById(R.id.expert_lv)).getText().toString());
    }
}
