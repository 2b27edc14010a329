package com.os.soft.osssq;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.os.soft.osssq.activity.ContentBestowRecordActivity;
import com.os.soft.osssq.activity.ContentExpertForecastHistoryActivity;
import com.os.soft.osssq.activity.ContentExpertRewardActivity;
import com.os.soft.osssq.activity.ContentExpertSearchActivity;
import com.os.soft.osssq.activity.ContentMyExpertForecastActivity;
import com.os.soft.osssq.pojo.BestowRecord;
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
import static org.junit.Assert.assertTrue;

/** Issue 8: search an expert by name, tip him, and the tip in his bestow record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Issue8SearchRewardTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void searchFindsTheExpertTheTipReachesHisBestowRecord() throws Exception {
        Activity tabs = Issue8RankingTest.expertTab("13800000041");
        String expert = app.account.OSAuthManager.getCurrentUser().getUserName();
        LocalServer.users().getJSONObject(expert).fluentPut("nickname", "悬赏专家").put("isInvited", true);
        String fan = Screens.register("13800000042");
        LocalServer.users().getJSONObject(fan).put("sumAble", 20.0);

        tabs.findViewById(R.id.expert_ranking_search).performClick();
        Activity search = Screens.next(tabs);
        assertTrue(search instanceof ContentExpertSearchActivity);
        EditText edit = (EditText) search.findViewById(R.id.expert_search_edit);
        edit.setText("悬赏");
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(edit); // the host keeps its own focus record
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView found = (ListView) search.findViewById(R.id.expert_search_list);
        assertTrue(Screens.waitFor(() -> found.getAdapter().getCount() == 1));
        Screens.picture(search, "i8_search");

        found.getAdapter().getView(0, null, found).findViewById(R.id.expert_ava).performClick();
        Activity history = Screens.next(search);
        assertTrue(history instanceof ContentExpertForecastHistoryActivity);
        assertTrue(Screens.waitFor(() -> history.findViewById(R.id.commontitle_btnRightBaseButton).isShown()));
        history.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        Activity reward = Screens.next(history);
        assertTrue(reward instanceof ContentExpertRewardActivity);
        reward.findViewById(R.id.expert_reward_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.reward_other_amount)).setText("5");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.betSucess_rightBtn).performClick();
        assertTrue(Screens.waitFor(reward::isFinishing));
        assertEquals(15.0, LocalServer.users().getJSONObject(fan).getDoubleValue("sumAble"), 1e-9);

        // the expert logs in again and opens his bestow record from my lottery
        com.os.soft.osauth.pojo.User user = new com.os.soft.osauth.pojo.User();
        user.setLoginId("13800000041");
        user.setLoginType("1");
        user.setPassword("secret1");
        user.setClientId("");
        app.account.SsoServerProxy.login(user, r -> { });
        assertTrue(Screens.waitFor(() -> expert.equals(app.account.OSAuthManager.getCurrentUser().getUserName())));
        Screens.backTo(tabs);
        ((RadioButton) tabs.findViewById(R.id.tab_mylottery)).performClick();
        Screens.idle(100);
        tabs.getWindow().getDecorView().findViewWithTag(ContentMyExpertForecastActivity.class.getName()).performClick();
        Activity mine = Screens.next(tabs);
        assertTrue(mine instanceof ContentMyExpertForecastActivity);
        Screens.idle(100);
        assertTrue(Screens.waitFor(() -> {
            mine.findViewById(R.id.my_expert_forecast_reward_record).performClick();
            return org.robolectric.Shadows.shadowOf(mine).peekNextStartedActivity() != null;
        }));
        Activity bestows = Screens.next(mine);
        assertTrue(bestows instanceof ContentBestowRecordActivity);
        ListView records = (ListView) bestows.findViewById(R.id.bestow_record_list);
        assertTrue(Screens.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1));
        assertEquals(5.0, ((BestowRecord) records.getAdapter().getItem(0)).getAmount().doubleValue(), 1e-9);
        Screens.picture(bestows, "i8_bestow_record");
    }
}
