package com.os.soft.osssq;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.os.soft.osssq.activity.ContentExpertForecastHistoryActivity;
import com.os.soft.osssq.activity.ContentExpertForecastPKActivity;
import com.os.soft.osssq.activity.ContentUnlockActivity;
import com.os.soft.osssq.fragment.ExpertForecastDetailFragment;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.pelrimex.lottery.R;

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: a priced forecast's detail, locked with its price, unlocked from the balance; the PK page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Issue8DetailTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The row of the expert with the nickname on the list, -1 if none. */
    static int row(ListView list, String nickname) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (nickname.equals(((ExpertInfo) list.getAdapter().getItem(i)).getNickname())) return i;
        }
        return -1;
    }

    static View forecastPanel(Activity detail) {
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments() == null ? new java.util.ArrayList<Fragment>()
                : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpertForecastDetailFragment && f.getView() != null && f.getArguments().getBoolean("isExpertKey")) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void pricedForecastIsLockedUnlocksFromTheBalanceAndPkComparesTwo() throws Exception {
        Activity tabs = Issue8RankingTest.expertTab("13800000031");
        String me = app.account.OSAuthManager.getCurrentUser().getUserName();
        LocalServer.users().getJSONObject(me).put("sumAble", 10.0);
        ListView all = Issue8RankingTest.page(tabs, app.config2.LotteryEnums.RankingType.Expert);
        assertTrue(Screens.waitFor(() -> row(all, "红星老周") >= 0));
        all.getAdapter().getView(row(all, "红星老周"), null, all).performClick();
        Activity detail = Screens.next(tabs);
        assertTrue(Screens.waitFor(() -> forecastPanel(detail) != null));
        View panel = forecastPanel(detail);
        assertTrue(panel.findViewById(R.id.expert_forecast_detail_lock_container).isShown());
        assertEquals("2200", ((TextView) panel.findViewById(R.id.expert_detail_locak_amount)).getText().toString());
        Screens.picture(detail, "i8_detail_locked");

        panel.findViewById(R.id.expert_forecast_detail_unlock_btn).performClick();
        Activity unlock = Screens.next(detail);
        assertTrue(unlock instanceof ContentUnlockActivity);
        unlock.findViewById(R.id.unlock_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.betSucess_rightBtn).performClick();
        assertTrue(Screens.waitFor(unlock::isFinishing));
        assertEquals(8.0, LocalServer.users().getJSONObject(me).getDoubleValue("sumAble"), 1e-9);
        shadowOf(detail).receiveResult(unlock.getIntent(), shadowOf(unlock).getResultCode(), shadowOf(unlock).getResultIntent());
        Screens.backTo(detail);
        ViewGroup numbers = (ViewGroup) panel.findViewById(R.id.expert_forecast_result_baseContainer);
        assertTrue(Screens.waitFor(() -> numbers.getChildCount() == 7));
        assertFalse(panel.findViewById(R.id.expert_forecast_detail_lock_container).isShown());
        Screens.picture(detail, "i8_detail_unlocked");

        // PK: the expert's drawn forecasts, posted with PK, from his history page
        String expert = ((ExpertInfo) all.getAdapter().getItem(row(all, "红星老周"))).getUsername();
        for (Object o : LocalServer.list("expertForecasts")) {
            if (expert.equals(((com.alibaba.fastjson.JSONObject) o).getString("userName"))) ((com.alibaba.fastjson.JSONObject) o).put("isPk", true);
        }
        detail.findViewById(R.id.expert_forecast_detail_rightbtn).performClick();
        Activity history = Screens.next(detail);
        assertTrue(history instanceof ContentExpertForecastHistoryActivity);
        ListView forecasts = (ListView) history.findViewById(R.id.expert_ranking_container_list);
        assertTrue(Screens.waitFor(() -> forecasts.getAdapter() != null && forecasts.getAdapter().getCount() > 1));
        forecasts.getAdapter().getView(1, null, forecasts).findViewById(R.id.expert_history_item_pk_result).performClick();
        Activity pk = Screens.next(history);
        assertTrue(pk instanceof ContentExpertForecastPKActivity);
        assertTrue(Screens.waitFor(() -> pk.findViewById(R.id.pk_item_container).isShown()));
        int[] score = {Integer.parseInt(((TextView) pk.findViewById(R.id.pk_score_expert)).getText().toString()),
                Integer.parseInt(((TextView) pk.findViewById(R.id.pk_score_pelrimex)).getText().toString())};
        assertTrue(score[0] + score[1] <= 7);
        Screens.picture(pk, "i8_pk");

    }
}
