/*
 * Checks that the answers SsqApi gives for the current game, the data collection and the expert
 * ranking agree with the local server's stored draws, which the test reads directly through
 * LocalServer. The server is started once for the class. Each request's callback only stores its
 * answer in an AtomicReference, and Screens.waitFor runs the main looper until that answer is set,
 * because server answers arrive on other threads. All three requests share the newest stored draw
 * and its issue, which the checks compare against.
 */
package com.os.soft.osssq;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.pojo.CurrentGame;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.SsqApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import app.config2.LotteryEnums.RankingType;
import app.net.ApiResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The answers the start and the tabs get through SsqApi are computed from the server's stored state. */
@RunWith(RobolectricTestRunner.class)
public class ServerAnswersTest {
    /**
     * Runs before any test so that the app's server setting points at the local server;
     * startServer returns early if this JVM has already started it.
     */
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @Test
    public void currentGameDataCollectionAndRankingFollowStoredState() throws Exception {
        // The test treats the last entry of the stored draw list as the newest draw.
        JSONArray draws = localserver.LocalServer.list("draws");
        JSONObject latest = draws.getJSONObject(draws.size() - 1);
        int issue = latest.getIntValue("issue");

        // assertTrue around waitFor fails the test if no answer arrives within the 10 s that
        // waitFor allows.
        AtomicReference<ApiResponse<CurrentGame>> game = new AtomicReference<>();
        SsqApi.requestCurrentGame(game::set);
        assertTrue(Screens.waitFor(() -> game.get() != null));
        CurrentGame g = game.get().getData();
        // The drawn date carries no zone, so it is read as Shanghai time; that turns it into an
        // instant that can be compared with the clock and with the ticks.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        long drawAt = f.parse(g.getDrawnDate()).getTime();
        // The next issue follows the last stored draw, within three days, at 21:15; ticks count down to it.
        int year = Integer.parseInt(g.getDrawnDate().substring(0, 4));
        // Issues are the year times 1000 plus a count. For example, a latest issue of 2026150 with
        // a drawn date in 2026 expects 2026151, while a drawn date in 2027 expects 2027001.
        assertEquals(year == issue / 1000 ? issue + 1 : year * 1000 + 1, g.getIssue());
        // Fixed-width yyyy-MM-dd text sorts in date order, so compareTo can check that the next
        // draw comes after the stored one.
        assertTrue(g.getDrawnDate().endsWith("21:15") && g.getDrawnDate().compareTo(latest.getString("date")) > 0);
        // The gap may be at most 3 × 86 400 000 = 259 200 000 ms after the stored draw's own
        // 21:15.
        assertTrue(drawAt - f.parse(latest.getString("date") + " 21:15").getTime() <= 3 * 86400000L);
        // Ticks are the milliseconds left until the draw; the one-minute tolerance covers the time
        // between the server computing them and this check.
        assertTrue(Math.abs(drawAt - System.currentTimeMillis() - g.getTicks()) < 60000);

        AtomicReference<ApiResponse<HashMap>> all = new AtomicReference<>();
        SsqApi.requestDataCollection(all::set);
        assertTrue(Screens.waitFor(() -> all.get() != null));
        HashMap data = all.get().getData();
        // Entries of the collection come back as untyped map values, so each one is turned back
        // into text and parsed again as JSON.
        JSONArray recent = JSON.parseArray(String.valueOf(data.get("drawnDatas")));
        // The recent list holds 30 draws, newest first: its first entry is the latest issue and
        // its last is the issue 30 places from the end of the stored list.
        assertEquals(30, recent.size());
        assertEquals(issue, recent.getJSONObject(0).getIntValue("issue"));
        assertEquals(draws.getJSONObject(draws.size() - 30).getIntValue("issue"), recent.getJSONObject(29).getIntValue("issue"));
        assertEquals(latest.getLongValue("pool"), Long.parseLong(String.valueOf(data.get("totalAmountInPool"))));
        assertEquals(g.getIssue(), JSON.parseObject(String.valueOf(data.get("currentGame"))).getIntValue("issue"));
        // sumAward is the award money of the stored forecasts (read by the forecast tab as money), never the issue.
        assertTrue(Long.parseLong(String.valueOf(data.get("sumAward"))) != issue);

        AtomicReference<ApiResponse<ExpertInfo>> ranking = new AtomicReference<>();
        SsqApi.requestRankingList(RankingType.Expert, 0, 20, false, ranking::set);
        assertTrue(Screens.waitFor(() -> ranking.get() != null));
        List<ExpertInfo> experts = ranking.get().getList();
        assertTrue(experts.size() > 1);
        // Ranks must run 1, 2, 3 and so on without gaps, and current-period hits must never rise
        // down the list; for example, hits of 5, 5, 3 pass, while 3, 5 fails.
        for (int i = 0; i < experts.size(); i++) {
            assertEquals(i + 1, experts.get(i).getRanking());
            assertTrue(i == 0 || experts.get(i - 1).getCurrentPeriodHit() >= experts.get(i).getCurrentPeriodHit());
        }
    }
}
