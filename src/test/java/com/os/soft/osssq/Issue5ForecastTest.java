package com.os.soft.osssq;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.os.soft.osssq.business.PlanCartStore;
import com.os.soft.osssq.components.forecastresult.ForecastResultView;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import forecast.ForecastManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 5's jobs on the forecast tab, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class Issue5ForecastTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    static Activity startToTabs() throws Exception {
        Activity splash = Screens.launch();
        Screens.idle(3100);
        return Screens.next(splash);
    }

    /** Lets the main looper run until the view holds a child of the type, for at most 60 s. */
    static View waitForChild(ViewGroup parent, Class<?> type) throws Exception {
        for (int i = 0; i < 600; i++) {
            Screens.idle(100);
            for (int c = 0; c < parent.getChildCount(); c++) {
                if (type.isInstance(parent.getChildAt(c))) {
                    return parent.getChildAt(c);
                }
            }
            pause();
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Gives background threads 20 ms; the tab's auto-scroll interrupts the main thread when done, so that flag is cleared. */
    static void pause() {
        Thread.interrupted();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.interrupted();
        }
    }

    @Test
    public void startRunsTheForecastToThreePlansAndBetNowFillsTheCart() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity tabs = startToTabs();
        tabs.findViewById(R.id.forecast_btnForecast).performClick();
        View result = waitForChild((ViewGroup) tabs.findViewById(R.id.forecast_forecastContainer), ForecastResultView.class);
        Screens.picture(tabs, "issue5-forecast-result");
        int before = PlanCartStore.getInstance().getPlanCount();
        result.findViewById(R.id.forecast_result_bet_now).performClick();
        for (int i = 0; i < 100 && PlanCartStore.getInstance().getPlanCount() == before; i++) {
            Screens.idle(50);
            pause();
        }
        assertEquals(before + 3, PlanCartStore.getInstance().getPlanCount());
    }
}
