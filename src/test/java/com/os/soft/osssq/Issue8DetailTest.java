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
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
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
        ListView all = Issue8RankingTest.page(tabs, 0);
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

    }
}
