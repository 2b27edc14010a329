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

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/** Issue 8: the expert rankings, from the EXPERT_FORECAST tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Issue8RankingTest {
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
        Screens.idle(3100);
        Activity tabs = Screens.next(splash);
        if (cellphone != null) {
            Screens.register(cellphone);
        }
        ((RadioButton) tabs.findViewById(R.id.tab_expert_forecast)).performClick();
        Screens.idle(100);
        return tabs;
    }

    /** The list page of the ranking pager at the position. */
    static ListView page(Activity tabs, int position) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) tabs.findViewById(R.id.expert_ranking_tab_viewPager);
        pager.setCurrentItem(position);
        Screens.idle(100);
        for (Fragment f : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (f != null && f.getChildFragmentManager().getFragments() != null) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof ContentExpertRankingListFragment && c.getArguments().getInt("typeKey") == pageType(position)) {
                        return (ListView) c.getView().findViewById(R.id.expert_ranking_container_list);
                    }
                }
            }
        }
        return null;
    }

    static int pageType(int position) {
        return com.os.soft.osssq.business.RankingTypeStore.loadRankingTypes().get(position).ordinal();
    }

    @Test
    public void rankingPagesListExpertsLoadMoreAndOpenTheExpert() throws Exception {
        for (int i = 0; i < 20; i++) {
            LocalServer.users().put("guest" + i, LocalServer.o("userName", "guest" + i, "nickname", "guest" + i, "isInvited", true));
        }
        Activity tabs = expertTab("13800000001");
        ListView all = page(tabs, 0);
        assertTrue(Screens.waitFor(() -> all.getAdapter().getCount() == 20));
        Screens.picture(tabs, "i8_ranking");
        ((PullToRefreshView) ((View) all.getParent()).findViewById(R.id.expert_ranking_refreshView)).startLoadMore();
        assertTrue(Screens.waitFor(() -> all.getAdapter().getCount() > 20));

        all.getAdapter().getView(0, null, all).performClick();
        Activity detail = Screens.next(tabs);
        assertTrue(detail instanceof ContentExpertForecastDetailActivity);
        long t0 = System.currentTimeMillis();
        Screens.waitFor(() -> System.currentTimeMillis() - t0 > 1000);
        Screens.picture(detail, "i8_detail");
        View row = all.getAdapter().getView(all.getAdapter().getCount() - 1, null, all);
        row.findViewById(R.id.expert_ava).performClick();
        Activity history = Screens.next(tabs);
        assertTrue(history instanceof ContentExpertForecastHistoryActivity);
        Screens.picture(history, "i8_history");
    }

}
