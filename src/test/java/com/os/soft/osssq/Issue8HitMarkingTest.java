package com.os.soft.osssq;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.activity.ContentMyExpertForecastActivity;
import com.os.soft.osssq.activity.ContentMyExpertForecastDetailActivity;
import com.pelrimex.lottery.R;

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8: the user's drawn forecast, each category's title counting the numbers the draw hit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Issue8HitMarkingTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** hits numbers of the drawn ones, then numbers not drawn, up to count, joined by ",". */
    static String numbers(List<Integer> drawn, int hits, int count, int max) {
        List<Integer> out = new ArrayList<Integer>(drawn.subList(0, hits));
        for (int v = 1; out.size() < count; v++) {
            if (!drawn.contains(v)) out.add(v);
        }
        StringBuilder sb = new StringBuilder();
        for (int v : out) sb.append(sb.length() == 0 ? "" : ",").append(v);
        return sb.toString();
    }

    static void texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void drawnForecastMarksTheHitsOfEachCategory() throws Exception {
        Activity tabs = Issue8RankingTest.expertTab("13800000061");
        String me = app.account.OSAuthManager.getCurrentUser().getUserName();
        JSONArray draws = LocalServer.list("draws");
        JSONObject draw = draws.getJSONObject(draws.size() - 1);
        List<Integer> reds = draw.getJSONArray("reds").toJavaList(Integer.class);
        List<Integer> blue = new ArrayList<Integer>();
        blue.add(draw.getIntValue("blue"));
        String[][] details = {{"Red12", numbers(reds, 3, 12, 33)}, {"RedDan1", numbers(reds, 0, 1, 33)}, {"Blue3", numbers(blue, 1, 3, 16)}};
        JSONArray list = new JSONArray();
        for (String[] d : details) list.add(LocalServer.o("id", LocalServer.nextId("forecastDetail"), "rankingType", d[0], "forecastNumbers", d[1]));
        LocalServer.list("expertForecasts").add(LocalServer.o("id", LocalServer.nextId("expertForecast"), "userName", me,
                "issue", draw.getString("issue"), "isPk", false, "price", 0.0, "isCharge", false, "explain", "",
                "forecastDetails", list, "clickCount", 0, "consumeIncome", 0, "bestowIncome", 0, "createdDate", LocalServer.now()));

        ((RadioButton) tabs.findViewById(R.id.tab_mylottery)).performClick();
        Screens.idle(100);
        tabs.getWindow().getDecorView().findViewWithTag(ContentMyExpertForecastActivity.class.getName()).performClick();
        Activity mine = Screens.next(tabs);
        Activity history = Issue8PostForecastTest.open(mine, R.id.my_expert_forecast_my_forecast_record);
        ListView forecasts = (ListView) history.findViewById(R.id.my_expert_history_container_list);
        assertTrue(Screens.waitFor(() -> forecasts.getAdapter().getCount() == 1));
        forecasts.getAdapter().getView(0, null, forecasts).performClick();
        Activity detail = Screens.next(history);
        assertTrue(detail instanceof ContentMyExpertForecastDetailActivity);
        List<String> shown = new ArrayList<String>();
        assertTrue(Screens.waitFor(() -> {
            shown.clear();
            texts(detail.findViewById(R.id.expert_forecast_result_baseContainer), shown);
            return shown.size() == 3;
        }));
        Screens.picture(detail, "i8_my_detail_hits");
        String hit = detail.getString(R.string.my_expert_forecast_detail_hit, "%s");
        assertEquals(String.format(hit, 3), shown.get(0).substring(shown.get(0).indexOf("  ") + 2));
        assertEquals(String.format(hit, 0), shown.get(1).substring(shown.get(1).indexOf("  ") + 2));
        assertEquals(String.format(hit, 1), shown.get(2).substring(shown.get(2).indexOf("  ") + 2));
    }
}
