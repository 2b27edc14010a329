package com.os.soft.osssq;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.os.soft.osssq.activity.ContentOneKeyBetActivity;
import com.os.soft.osssq.activity.ContentThirdPartyBuyActivity;
import com.os.soft.osssq.pojo.FavoritePlan;
import com.os.soft.osssq.pojo.LuckyPlan;
import com.os.soft.osssq.utils.SsqApi;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7's one-key bet job: plans from the lucky, favourite and random sources, bought in one tap. */
@RunWith(RobolectricTestRunner.class)
public class Issue7OneKeyBetTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void oneKeyBetBuysLuckyFavouriteAndRandomPlans() throws Exception {
        Issue7BuyTest.partnerSettings();
        Activity tabs = Issue7CartTest.startToTabs();
        Issue7CartTest.login();
        LuckyPlan lucky = new LuckyPlan();
        lucky.setName("Li");
        lucky.setBirthDay("1990-01-01");
        AtomicReference<Object> done = new AtomicReference<>();
        SsqApi.insertLuckyPlan(lucky, done::set);
        Issue7CartTest.await(done);
        FavoritePlan favourite = new FavoritePlan();
        favourite.setPlanNumbers(Issue7CartTest.plan(3, 1, 2, 3, 4, 5, 6).getPlanNumbers());
        done.set(null);
        SsqApi.reportFavoritePlan(favourite, done::set);
        Issue7CartTest.await(done);
        tabs.findViewById(R.id.tab_mylottery).performClick();
        Screens.idle(300);
        tabs.findViewById(R.id.mylottery_itemMenuContainer).findViewWithTag(ContentOneKeyBetActivity.class.getName()).performClick();
        Activity bet = Screens.next(tabs);
        ((CheckBox) bet.findViewById(R.id.oneKeyBet_allFavoritesCkBox)).setChecked(true);
        ((CheckBox) bet.findViewById(R.id.oneKeyBet_randomChoiceCkBox)).setChecked(true);
        ((TextView) bet.findViewById(R.id.oneKeyBet_numInputEdText)).setText("2");
        bet.findViewById(R.id.oneKeyBet_bet_btn).performClick();
        Issue7CartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lotteryChannel_list) != null);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lotteryChannel_list)).performItemClick(0);
        ContentThirdPartyBuyActivity buy = (ContentThirdPartyBuyActivity) Screens.next(bet);
        assertEquals(4, ((java.util.List<?>) buy.getIntent().getSerializableExtra("plans")).size());
        Issue7BuyTest.runPage(buy.findViewById(R.id.thirdParty_webview));
        assertEquals(ContentThirdPartyBuyActivity.RESULT_BOUGHT, shadowOf(buy).getResultCode());
        Issue7CartTest.waitFor(() -> localserver.LocalServer.list("boughtPlans").size() >= 4);
        assertEquals(4, localserver.LocalServer.list("boughtPlans").size());
    }
}
