/*
 * Runs the forecast tab's flows from app start under Robolectric: a forecast run whose result adds
 * plans to the cart, the news placeholder, the algorithm settings screen, and the result screen's
 * bet and rotation-matrix buttons. waitFor, waitForChild and pause share one polling scheme:
 * main-looper time advanced in 100 ms steps plus a short real sleep for background threads, each
 * bounded at 600 steps. find, query and waitFor are also used by ForecastRecordsTest; query pushes
 * SQL onto the app's database thread and waits for the rows.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.database.DatabaseManager;
import com.pelrimex.widget.WheelView;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.view.ViewGroup;

import com.os.soft.osssq.activity.ContentRotationMatrixActivity;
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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The forecast tab's jobs, run from the app's start: the forecast run, its algorithm settings, the result screen. */
@RunWith(RobolectricTestRunner.class)
public class ForecastRunTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** Lets the main looper run until the condition holds, for at most 60 s. */
    static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 600 rounds of 100 ms looper time give the 60 s bound; the final call asserts
        // instead of returning false.
        for (int i = 0; i < 600 && !done.call(); i++) {
            Screens.idle(100);
            pause();
        }
        assertTrue("timed out", done.call());
    }

    /** The first view of the type under the root whose text (if given) is the one given. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // When a text is given the root is cast to TextView, so a text match only works for types
        // that are TextViews.
        if (type.isInstance(root) && (text == null || text.equals(((android.widget.TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // The search is depth-first in child order, so the first match in that order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main looper run until the view holds a child of the type, for at most 60 s. */
    static View waitForChild(ViewGroup parent, Class<?> type) throws Exception {
        for (int i = 0; i < 600; i++) {
            Screens.idle(100);
            // Only direct children are checked, not deeper descendants.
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
        // Clears the flag before sleeping, or an interrupt already set would end the sleep at
        // once; the catch clears it again for the next step.
        Thread.interrupted();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.interrupted();
        }
    }

    @Test
    public void startRunsTheForecastToThreePlansAndBetNowFillsTheCart() throws Exception {
        Activity tabs = Screens.startToTabs();
        tabs.findViewById(R.id.forecast_btnForecast).performClick();
        View result = waitForChild((ViewGroup) tabs.findViewById(R.id.forecast_forecastContainer), ForecastResultView.class);
        Screens.picture(tabs, "forecast-result");
        // The cart is compared with its size before the click, so plans already in it do not
        // affect the check.
        int before = PlanCartStore.getInstance().getPlanCount();
        result.findViewById(R.id.forecast_result_bet_now).performClick();
        // Polls for up to 100 rounds of 50 ms until the cart count changes, then expects exactly
        // three more plans.
        for (int i = 0; i < 100 && PlanCartStore.getInstance().getPlanCount() == before; i++) {
            Screens.idle(50);
            pause();
        }
        assertEquals(before + 3, PlanCartStore.getInstance().getPlanCount());
    }

    @Test
    public void aTextNewsWithoutACoverShowsThePlaceholderWhileForecasting() throws Exception {
        Activity tabs = Screens.startToTabs();
        com.os.soft.osssq.components.ForecastingView view = new com.os.soft.osssq.components.ForecastingView(tabs);
        material.NewsItem news = new material.NewsItem();
        // A message-type news item with a title and no cover image must still get a drawable in
        // the news image view.
        news.setType(config.NewsConfig.NewsKind.MessageNews);
        news.setTitle("开奖快讯");
        material.Material item = new material.Material();
        item.setNewsList(java.util.Arrays.asList(news));
        view.showNews(item);
        assertTrue(((android.widget.ImageView) view.findViewById(R.id.forecast_evolve_doing_message_news_img)).getDrawable() != null);
    }

    /** Types into the field and leaves it, as a user does. */
    private static void type(EditText field, String text) {
        // Gaining and then losing focus around the text change lets focus-change handlers run, as
        // they would after real typing.
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
    }

    /** Picks the caption at the index in the add-filter wheel and confirms it. */
    private static void addFilter(Activity algo, int index) {
        algo.findViewById(R.id.algoconfig_btnAddFilter).performClick();
        Screens.idle(100);
        // The add-filter dialog is taken as the most recent dialog; its wheel is set to the index
        // and its OK caption clicked.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, WheelView.class, null).setCurrentItem(index);
        find(dialog, TextView.class, algo.getString(R.string.btn_ok)).performClick();
        Screens.idle(100);
    }

    @Test
    public void algoSettingsAreSavedRefusedWhenInvalidAndHonouredByTheNextForecast() throws Exception {
        Activity tabs = Screens.startToTabs();
        tabs.findViewById(R.id.forecast_btnAlgoConfig).performClick();
        // The started intent is peeked before Screens.next so it can later be passed to
        // receiveResult, delivering RESULT_OK back to the tab screen as the finished settings
        // screen would.
        Intent started = shadowOf(tabs).peekNextStartedActivity();
        Activity algo = Screens.next(tabs);
        // The settings screen loads first; its progress container turns GONE when it is ready.
        waitFor(() -> algo.findViewById(R.id.algoconfig_progressBarContainer).getVisibility() == View.GONE);
        algo.findViewById(R.id.algoconfig_btnCustom).performClick();
        EditText association = algo.findViewById(R.id.algoconfig_etAssociation);
        // An association of 5 is refused on save with a toast, and the screen stays open.
        association.setText("5");
        View save = algo.findViewById(R.id.commontitle_btnRightBaseButton);
        save.performClick();
        assertEquals(algo.getString(R.string.msg_algoconfig_validation_association), Screens.toastText());
        assertFalse(algo.isFinishing());
        type(association, "20");
        type(algo.findViewById(R.id.algoconfig_etGeneration), "10");

        ViewGroup rows = algo.findViewById(R.id.algoconfig_filter_item_container);
        // Two filters are added from wheel indexes 5 and 0; clicking the first child of the second
        // row removes that row, leaving the index-5 filter.
        addFilter(algo, 5);
        addFilter(algo, 0);
        assertEquals(2, rows.getChildCount());
        ((ViewGroup) rows.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(1, rows.getChildCount());
        // The remaining filter's field starts at 22; entering 200 is capped to 183 with a toast.
        EditText sum = find(rows, EditText.class, "22");
        type(sum, "200");
        assertEquals("183", sum.getText().toString());
        assertEquals(algo.getString(R.string.algoconfig_msg_hezhi_greater), Screens.toastText());
        Thread.sleep(800);
        save.performClick();
        waitFor(algo::isFinishing);
        shadowOf(tabs).receiveResult(started, Activity.RESULT_OK, null);
        // Pending database work is drained and the looper run, so the saved settings are in place
        // before the next forecast.
        Screens.drainDatabase();
        Screens.idle(600);
        tabs.findViewById(R.id.forecast_btnForecast).performClick();
        waitForChild((ViewGroup) tabs.findViewById(R.id.forecast_forecastContainer), ForecastResultView.class);
        // The end-of-run toast names all three algorithms, joined by "、".
        String all = tabs.getString(R.string.algo_0) + "、" + tabs.getString(R.string.algo_1) + "、" + tabs.getString(R.string.algo_2);
        assertEquals(tabs.getString(R.string.forecast_evolve_end_result, all), Screens.toastText());
        // The newest plan's parameter usage must carry the saved association 20 and generation 10,
        // both read back as strings.
        java.util.HashMap<String, String> used = query("SELECT association, generation FROM tbl_forecast_params_usage u"
                + " JOIN tbl_forecast_plan p ON p.paramsid = u.id ORDER BY p.id DESC LIMIT 1").get(0);
        assertEquals("20", used.get("association"));
        assertEquals("10", used.get("generation"));
    }

    /** The rows of a query on the app's database, run on its database thread. */
    static java.util.List<java.util.HashMap<String, String>> query(String sql) throws Exception {
        java.util.concurrent.atomic.AtomicReference<java.util.List<java.util.HashMap<String, String>>> row = new java.util.concurrent.atomic.AtomicReference<>();
        // The query runs on the database thread; the reference stays null until the rows arrive.
        DatabaseManager.getInstance("osssq").submitAction(db -> row.set(db.query(sql)));
        waitFor(() -> row.get() != null);
        return row.get();
    }

    @Test
    public void resultScreenCountsTheUnionAndBetsOrOpensTheRotationMatrix() throws Exception {
        Activity tabs = Screens.startToTabs();
        tabs.findViewById(R.id.forecast_btnForecast).performClick();
        View result = waitForChild((ViewGroup) tabs.findViewById(R.id.forecast_forecastContainer), ForecastResultView.class);
        result.findViewById(R.id.forecast_result_screen_btn).performClick();
        Activity screen = Screens.next(tabs);
        screen.findViewById(R.id.screen_forecast_result__intro).performClick();
        Screens.idle(500);
        Screens.picture(screen, "forecast-result-screen");
        java.util.List<Integer> reds = screen.getIntent().getIntegerArrayListExtra("redballs");
        int blues = screen.getIntent().getIntegerArrayListExtra("blueballs").size();
        // The bet count is C(reds, 6) times the blues, built step by step so every division is
        // exact: with 8 reds and 2 blues it goes 8, 28, 56, 70, 56, 28, giving 56 bets and 112
        // yuan at 2 per bet.
        long bets = 1;
        for (int i = 0; i < 6; i++) {
            bets = bets * (reds.size() - i) / (i + 1);
        }
        bets *= blues;
        String info = ((TextView) screen.findViewById(R.id.screen_forecast_result___bet_info_txt)).getText().toString();
        // Runs of whitespace are collapsed before the count and the price are matched.
        assertTrue(info, info.replaceAll("\\s+", " ").contains(" " + bets + " 注 " + bets * 2 + " 元"));
        int before = PlanCartStore.getInstance().getPlanCount();
        screen.findViewById(R.id.screen_forecast_result__bet_now).performClick();
        // Betting the whole selection adds a single plan to the cart.
        waitFor(() -> PlanCartStore.getInstance().getPlanCount() == before + 1);
        screen.findViewById(R.id.screen_forecast_result__matrix).performClick();
        // Seven or more reds open the rotation-matrix screen; fewer show a toast instead.
        if (reds.size() >= 7) {
            assertEquals(ContentRotationMatrixActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } else {
            assertEquals(screen.getString(R.string.toast_filter_by_rotation_matrix), Screens.toastText());
        }
    }
}
