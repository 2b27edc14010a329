package com.os.soft.osssq;

import android.app.Activity;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.activity.ContentExpertForecastConsumeRecordActivity;
import com.os.soft.osssq.activity.ContentMyExpertForecastActivity;
import com.os.soft.osssq.utils.SsqApi;
import com.pelrimex.lottery.R;

import app.config2.LotteryEnums;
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

/** Issue 8: the consumption records list the bought forecasts; one is deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Issue8ConsumeRecordTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The newest forecast of the seeded expert with the nickname. */
    static JSONObject latestForecast(String nickname) {
        JSONObject latest = null;
        for (Object o : LocalServer.list("expertForecasts")) {
            JSONObject f = (JSONObject) o;
            if (nickname.equals(LocalServer.users().getJSONObject(f.getString("userName")).getString("nickname"))
                    && (latest == null || f.getIntValue("issue") > latest.getIntValue("issue"))) latest = f;
        }
        return latest;
    }

    @Test
    public void boughtForecastsAreListedAndOneIsDeleted() throws Exception {
        Activity tabs = Issue8RankingTest.expertTab("13800000051");
        String me = app.account.OSAuthManager.getCurrentUser().getUserName();
        LocalServer.users().getJSONObject(me).put("sumAble", 10.0);
        latestForecast("蓝海观潮").fluentPut("price", 3.0).put("isCharge", true);
        int[] paid = {0};
        for (String expert : new String[]{"红星老周", "蓝海观潮"}) {
            SsqApi.submitUnlockForecastPayment(LotteryEnums.PayType.balance, latestForecast(expert).getIntValue("id"), LotteryEnums.RankingType.Expert, 0, r -> paid[0]++);
        }
        assertTrue(Screens.waitFor(() -> paid[0] == 2));
        assertEquals(5.0, LocalServer.users().getJSONObject(me).getDoubleValue("sumAble"), 1e-9);

        ((RadioButton) tabs.findViewById(R.id.tab_mylottery)).performClick();
        Screens.idle(100);
        tabs.getWindow().getDecorView().findViewWithTag(ContentMyExpertForecastActivity.class.getName()).performClick();
        Activity mine = Screens.next(tabs);
        assertTrue(Screens.waitFor(() -> {
            mine.findViewById(R.id.my_expert_forecast_bought_record).performClick();
            return org.robolectric.Shadows.shadowOf(mine).peekNextStartedActivity() != null;
        }));
        Activity records = Screens.next(mine);
        assertTrue(records instanceof ContentExpertForecastConsumeRecordActivity);
        ListView list = (ListView) records.findViewById(R.id.expert_consume_list_listview);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 2));
        Screens.picture(records, "i8_consume_records");

        records.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        Screens.idle(100);
        list.getChildAt(0).findViewById(R.id.expert_consume_item_checkbox).performClick();
        assertTrue(records.findViewById(R.id.expert_consume_list_button).isShown());
        records.findViewById(R.id.expert_consume_list_button).performClick();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 1));
        int hidden = 0;
        for (Object o : LocalServer.list("consumptions")) {
            hidden += ((JSONObject) o).getBooleanValue("hidden") ? 1 : 0;
        }
        assertEquals(1, hidden);
    }
}
