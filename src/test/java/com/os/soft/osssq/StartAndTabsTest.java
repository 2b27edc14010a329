/*
 * Drives the app from its launcher through the splash to the tab screen. It checks the splash's
 * hand-over after three seconds, that each tab button shows its own fragment, and how the back key
 * ends the app both on the splash and on the tabs. The server is started once for the class. Every
 * shown activity is closed after each test, so the next test starts as a new application would.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;

import com.os.soft.osssq.activity.OSSplashActivity;
import com.os.soft.osssq.activity.OSTitledTabBaseActivity;
import com.os.soft.osssq.utils.TabRouter.TabTarget;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The splash, the tab screen and the back key, run from the app's start as the README's start runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartAndTabsTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * The splash wait is split at 2.9 s to prove that nothing has started yet; the extra 0.2 s
     * then lets the tab screen's intent be queued, making 3.1 s in total.
     */
    private static Activity startToTabs() throws Exception {
        Activity splash = Screens.launch();
        assertTrue(splash instanceof OSSplashActivity);
        Screens.idle(2900);
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity());
        Screens.idle(200);
        return Screens.next(splash);
    }

    /**
     * Returns the first visible fragment of the tab screen, or null when none is visible; callers
     * use the result directly, so a null here fails the test.
     */
    private static Fragment shown(Activity tabs) {
        for (Fragment f : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (f != null && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void splashHandsOverToTheForecastTabAfterThreeSeconds() throws Exception {
        Activity tabs = startToTabs();
        assertTrue(tabs instanceof OSTitledTabBaseActivity);
        assertEquals("ContentForecastFragment", shown(tabs).getClass().getSimpleName());
        assertNotNull(tabs.findViewById(R.id.forecast_drawndata_container));
        assertNotNull(tabs.findViewById(R.id.forecast_forecastContainer));
    }

    @Test
    public void backOnTheSplashEndsTheAppWithoutOpeningTheTabs() throws Exception {
        Activity splash = Screens.launch();
        Screens.idle(1000);
        // Pressing back after 1 s and then closing every activity must cancel the pending
        // hand-over: letting a further 2.5 s of the looper run, past the 3 s mark, still starts
        // nothing.
        splash.onBackPressed();
        Screens.closeAll();
        Screens.idle(2500);
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void eachTabButtonOpensItsOwnTab() throws Exception {
        Activity tabs = startToTabs();
        // Names and buttons pair by index; forecast comes last, so the loop ends on the tab the
        // app starts on.
        String[] expected = {"ContentAnalysisChoiceFragment", "ContentExpertRankingFragment",
                "ContentDiscoverFragment", "ContentMyLotteryFragment", "ContentForecastFragment"};
        int[] buttons = {R.id.tab_analysis, R.id.tab_expert_forecast, R.id.tab_discover, R.id.tab_mylottery, R.id.tab_forecast};
        for (int i = 0; i < buttons.length; i++) {
            ((RadioButton) tabs.findViewById(buttons[i])).performClick();
            Screens.idle(100);
            assertEquals(expected[i], shown(tabs).getClass().getSimpleName());
        }
        ((RadioButton) tabs.findViewById(R.id.tab_mylottery)).performClick();
        // Tabs that are opened a second time must still show their content: the login entry on my
        // lottery and the data tile on analysis.
        Screens.idle(100);
        assertTrue(tabs.findViewById(R.id.mylottery_login_container).isShown());
        ((RadioButton) tabs.findViewById(R.id.tab_analysis)).performClick();
        Screens.idle(100);
        assertTrue(tabs.findViewById(R.id.analysis_data).isShown());
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() throws Exception {
        Activity tabs = startToTabs();
        // The first back only shows the exit-confirm toast and leaves the screen up. No looper
        // time passes before the second back, so that press falls inside the two-second window and
        // finishes the screen.
        tabs.onBackPressed();
        assertEquals(tabs.getString(R.string.exit_confirm), Screens.toastText());
        assertFalse(tabs.isFinishing());
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());
    }
}
