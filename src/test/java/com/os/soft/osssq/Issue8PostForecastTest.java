package com.os.soft.osssq;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.activity.ContentMyExpertForecastActivity;
import com.os.soft.osssq.activity.ContentMyExpertForecastDisclaimerActivity;
import com.os.soft.osssq.activity.ContentMyExpertForecastHistory;
import com.os.soft.osssq.activity.ContentPostForecastActivity;
import com.os.soft.osssq.components.post_expert_forecast.ForecastNumberChoiceView;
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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: a charging expert accepts the disclaimer, picks every page, posts a priced forecast. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Issue8PostForecastTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    static List<Integer> balls(int from, int count) {
        List<Integer> out = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) out.add(from + i);
        return out;
    }

    /** Taps the view until the activity has started another one (its data arrives from the server first). */
    static Activity open(Activity from, int id) throws Exception {
        assertTrue(Screens.waitFor(() -> {
            from.findViewById(id).performClick();
            return shadowOf(from).peekNextStartedActivity() != null;
        }));
        return Screens.next(from);
    }

    @Test
    public void chargingExpertAcceptsTheDisclaimerAndPostsAPricedForecast() throws Exception {
        Activity tabs = Issue8RankingTest.expertTab("13800000021");
        String me = app.account.OSAuthManager.getCurrentUser().getUserName();
        LocalServer.users().getJSONObject(me).fluentPut("nickname", "新专家").put("defaultPrice", 2.0);
        ((RadioButton) tabs.findViewById(R.id.tab_mylottery)).performClick();
        Screens.idle(100);
        tabs.getWindow().getDecorView().findViewWithTag(ContentMyExpertForecastActivity.class.getName()).performClick();
        Activity mine = Screens.next(tabs);
        Activity disclaimer = open(mine, R.id.my_expert_forecast_forecast);
        assertTrue(disclaimer instanceof ContentMyExpertForecastDisclaimerActivity);
        disclaimer.findViewById(R.id.my_expert_forecast_disclaimer_button).performClick();
        ContentPostForecastActivity post = (ContentPostForecastActivity) Screens.next(disclaimer);

        // too few balls: the page stays and says how many it needs
        java.lang.reflect.Field field = ContentPostForecastActivity.class.getDeclaredField("pageViews");
        field.setAccessible(true);
        List<?> pages = (List<?>) field.get(post);
        android.view.View summary = (android.view.View) pages.get(7);
        int[] sizes = {1, 2, 3, 12, 20, 3, 5};
        ((android.view.View) pages.get(0)).findViewById(R.id.post_forecast_choice_panel_button).performClick();
        assertEquals("请输入1个号码", Screens.toastText());
        for (int i = 0; i < sizes.length; i++) {
            List<Integer> pick = balls(1, sizes[i]);
            pick.removeAll(((ForecastNumberChoiceView) pages.get(i)).getSelectedBalls()); // a page starts with the page before's picks
            ((ForecastNumberChoiceView) pages.get(i)).setSelectedBalls(pick);
            ((android.view.View) pages.get(i)).findViewById(R.id.post_forecast_choice_panel_button).performClick();
        }
        assertTrue(summary.findViewById(R.id.post_forecast_summary_price_container).isShown());
        ((CheckBox) summary.findViewById(R.id.post_forecast_summary_free_checkbox)).setChecked(false);
        ((EditText) summary.findViewById(R.id.post_forecast_summary_price_text)).setText("3");
        Screens.idle(1000);
        Screens.picture(post, "i8_post_summary");
        summary.findViewById(R.id.post_forecast_summary_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.betSucess_rightBtn).performClick();
        assertTrue(Screens.waitFor(post::isFinishing));

        JSONObject posted = (JSONObject) LocalServer.list("expertForecasts").get(LocalServer.list("expertForecasts").size() - 1);
        assertEquals(me, posted.getString("userName"));
        assertEquals(3.0, posted.getDoubleValue("price"), 1e-9);
        assertEquals(7, posted.getJSONArray("forecastDetails").size());
        assertTrue(LocalServer.users().getJSONObject(me).getBooleanValue("disclaimerAccepted"));

        // the user's history lists it, and the rankings carry it
        Screens.backTo(mine);
        Activity history = open(mine, R.id.my_expert_forecast_my_forecast_record);
        assertTrue(history instanceof ContentMyExpertForecastHistory);
        ListView list = (ListView) history.findViewById(R.id.my_expert_history_container_list);
        assertTrue(Screens.waitFor(() -> list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1));
        Screens.picture(history, "i8_my_history");
        List<String> ranked = new ArrayList<String>();
        com.os.soft.osssq.utils.SsqApi.requestRankingList(app.config2.LotteryEnums.RankingType.Red12, 0, 100, false, r -> {
            for (com.os.soft.osssq.pojo.ExpertInfo e : r.getList()) {
                if (e.getIsPublished()) ranked.add(e.getNickname());
            }
        });
        assertTrue(Screens.waitFor(() -> ranked.contains("新专家")));
    }
}
