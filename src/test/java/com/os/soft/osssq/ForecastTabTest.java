/*
 * Robolectric test that starts the local server once for the class, launches the app from its
 * splash screen and checks the forecast tab against the last entry of the server's draws list. It
 * checks the issue text, the red and blue balls in the result panel, and that the web view state
 * observer was last told of initialization on the main thread. The screens are closed after each
 * test so the next one starts fresh.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.components.ResultBallPanel;
import com.os.soft.osssq.utils.WebViewManager;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The forecast tab shows the server's latest draw. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForecastTabTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void forecastTabShowsLatestDraw() throws Exception {
        // The forecast tab redraws when the server's data is saved; it is told so on the main thread, where views may change.
        Thread[] told = new Thread[1];
        // The observer records the calling thread only when initialized is true, and a later call
        // with false resets it to null. The final assertion therefore also fails if the last
        // notification was not an initialization.
        WebViewManager.StateObserver observer = (initialized, saved) -> told[0] = initialized ? Thread.currentThread() : null;
        WebViewManager.StateObservable.getInstance().registerObserver(observer);
        Activity splash = Screens.launch();
        // Runs three seconds of scheduled work so the splash screen's delayed step happens before
        // the next activity is taken.
        Screens.idle(3000);
        Activity tabs = Screens.next(splash);
        TextView issue = (TextView) tabs.findViewById(R.id.forecast_txtIssue);
        JSONArray draws = localserver.LocalServer.list("draws");
        // The latest draw is taken as the last element, so the server's list must be in draw order
        // and non-empty; an empty list would give index -1.
        JSONObject latest = draws.getJSONObject(draws.size() - 1);
        String shown = tabs.getString(R.string.forecast_latest_drawninfo_issue, latest.getString("issue"));
        // Polls instead of asserting at once, because the issue text is set only after the server
        // data arrives.
        assertTrue(Screens.waitFor(() -> issue.getText().toString().equals(shown)));
        ResultBallPanel balls = (ResultBallPanel) tabs.findViewById(R.id.forecast_drawninfo_resultPanel);
        // fastjson prints the array without spaces, as in [2,16,20], while Arrays.toString gives
        // [2, 16, 20], so the spaces are stripped before comparing. Group 1 of the panel holds the
        // reds and group 2 the blue.
        assertEquals(latest.getJSONArray("reds").toString(), Arrays.toString(balls.getBalls(1)).replace(" ", ""));
        assertEquals("[" + latest.getIntValue("blue") + "]", Arrays.toString(balls.getBalls(2)));
        assertEquals(android.os.Looper.getMainLooper().getThread(), told[0]);
        // Unregisters from the singleton so this test's observer is not called during later tests.
        WebViewManager.StateObservable.getInstance().unregisterObserver(observer);
        Screens.picture(tabs, "forecast-tab");
    }
}
