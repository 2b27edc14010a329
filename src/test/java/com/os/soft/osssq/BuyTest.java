/*
 * Checks buying through partner channels without a real browser. runPage fetches the page the
 * WebView last loaded, takes its inline script and runs it under Rhino. The script reaches the
 * activity's @JavascriptInterface methods through bridge, which calls them by reflection, and the
 * purchase callbacks post bought plans to the local server. The tests count those plans in the
 * server's boughtPlans list. partnerSettings seeds the app's default shared preferences as the
 * online configuration would. The tests cover the cart buy with login and a remembered channel,
 * the request URLs built by the buy adapters, the channel chooser's icons, the channel web pages
 * and the one-key bet.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.net.Uri;
import android.content.Context;
import android.webkit.WebView;
import android.widget.ListView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.os.soft.osssq.activity.ContentChannelWebViewActivity;
import com.os.soft.osssq.activity.ContentCollaborateShopActivity;
import com.os.soft.osssq.activity.ContentOneKeyBetActivity;
import com.os.soft.osssq.business.Chromosome;
import com.os.soft.osssq.business.ForecastPlanDao;
import com.os.soft.osssq.pojo.FavoritePlan;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.pojo.LuckyPlan;
import com.os.soft.osssq.utils.SsqApi;
import app.config2.AppContext;
import app.lottery.buy.AiLeTouLotteryBuyAdapter;
import app.lottery.buy.Cai88LotteryBuyAdapter;
import app.lottery.buy.YiCaiPiaoBuyAdapter;
import com.os.soft.osssq.pojo.Plan;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import com.os.soft.osssq.activity.ContentCartActivity;
import com.os.soft.osssq.activity.ContentThirdPartyBuyActivity;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import android.webkit.JavascriptInterface;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.account.OSAuthManager;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.pojo.BoughtPlan;
import app.config2.LotteryEnums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying: the cart and the one-key bet buy through the chosen partner channel, whose page reports the purchase; channel pages. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    @BeforeClass
    public static void server() throws Exception {
        // runPage fetches partner pages over HTTP, so the server must be up before any test runs.
        Screens.startServer();
    }

    @After
    public void close() {
        // Each test starts its own tabs screen; closing every activity keeps stale screens from
        // being found by the next test.
        Screens.closeAll();
    }

    /** The partner settings as the online configuration gives them: Cai88 enabled, its buy page template. */
    static void partnerSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // The file name is the package name plus _preferences, the name PreferenceManager uses for
        // default preferences, so the app reads these values as its own settings.
        // Ssq_LotteryChannels lists the enabled channels by enum name. The other entry is the
        // buy-page template, whose four %s slots take the play code, numbers, multiple and issues.
        // commit writes synchronously, so the values are in place before the app starts.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("Ssq_LotteryChannels", "Cai88")
                .putString("", System.getProperty("server.base.url") + "partnerBuy.html?playCode=%s&numbers=%s&multiple=%s&issues=%s")
                .commit();
    }

    /** Plays the browser: loads the page the WebView was sent to and runs its script against the page's JS bridge. */
    static void runPage(WebView webView) throws Exception {
        // The shadow records the last URL loaded. It must be an http URL that the local server
        // answers, and it must carry a query string.
        String url = shadowOf(webView).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // + 8 skips the eight characters of <script>. Only the first script block runs, and a page
        // without one makes substring throw.
        String script = html.substring(html.indexOf("<script>") + 8, html.indexOf("</script>"));
        org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
        try {
            // Level -1 makes Rhino interpret the script instead of compiling it to classes.
            js.setOptimizationLevel(-1);
            ScriptableObject scope = js.initStandardObjects();
            // Exposes the activity's JS interface under the name the WebView registered, so the
            // page's calls reach the activity.
            ScriptableObject.putProperty(scope, "confirm_buy_external", bridge(shadowOf(webView).getJavascriptInterface("confirm_buy_external")));
            // Gives location.search the query part with its '?', as a browser does; without a '?',
            // indexOf returns -1 and substring throws.
            js.evaluateString(scope, "var location = {search: '" + url.substring(url.indexOf('?')) + "'};", "page", 1, null);
            js.evaluateString(scope, script, "page", 1, null);
        } finally {
            // Rhino binds a Context to the current thread; exit in finally releases it even when
            // the script throws.
            org.mozilla.javascript.Context.exit();
        }
    }

    /** As a WebView does: each @JavascriptInterface method of the object, called by name and argument count. */
    static NativeObject bridge(Object target) {
        NativeObject object = new NativeObject();
        // Only methods declared on the object's own class are scanned, and only annotated ones
        // become functions; overloads share one function, since properties are keyed by name.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            ScriptableObject.putProperty(object, method.getName(), new BaseFunction() {
                @Override
                public Object call(org.mozilla.javascript.Context cx, Scriptable scope, Scriptable self, Object[] args) {
                    // At call time, the first declared method with the same name and the same
                    // argument count is chosen, so overloads are told apart by count alone.
                    for (Method m : target.getClass().getDeclaredMethods()) {
                        if (m.getName().equals(method.getName()) && m.getParameterCount() == args.length) {
                            Object[] values = new Object[args.length];
                            for (int i = 0; i < args.length; i++) {
                                // Each JS value is converted to the Java parameter's type, e.g. a
                                // JS number to int or a JS string to String.
                                values[i] = org.mozilla.javascript.Context.jsToJava(args[i], m.getParameterTypes()[i]);
                            }
                            try {
                                // setAccessible lets the call reach a method whose class or method
                                // is not public.
                                m.setAccessible(true);
                                return m.invoke(target, values);
                            } catch (Exception e) {
                                // Reflection failures, including an exception thrown inside the
                                // method, are rethrown unchecked so the script run fails with
                                // them.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                    // No declared method matched the name and the number of arguments the script
                    // passed.
                    throw new IllegalArgumentException(method.getName());
                }
            });
        }
        return object;
    }

    @Test
    public void buyAsksForLoginThenBuysOnTheRememberedChannelAndRecordsIt() throws Exception {
        // Seeded before the start, so the app finds one channel enabled and a buy page on the
        // local server.
        partnerSettings();
        Activity tabs = Screens.startToTabs();
        User me = CartTest.login();
        // A first recorded purchase. It gives the records list a row whose detail can put the plan
        // back in the cart, and it counts as one of the two boughtPlans awaited below.
        CartTest.buy(CartTest.plan(12, 2, 16, 20, 26, 29, 31));
        Activity records = CartTest.boughtRecords(tabs);
        ListView list = records.findViewById(R.id.list_list_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.boughtRecord_item_container).performClick();
        Screens.next(records).findViewById(R.id.boughtDetail_reBought).performClick();
        // The re-buy returns to the tabs screen; the cart handle shows once the cart holds the
        // plan.
        CartTest.waitFor(() -> tabs.findViewById(R.id.tab_side_handle).isShown());
        ContentCartActivity cart = (ContentCartActivity) CartTest.openCart(tabs);
        Screens.idle(300);
        // Without login the cart asks for it first (after the channel is chosen and remembered).
        OSAuthManager.clearUser();
        cart.findViewById(R.id.operationBar_rightButton).performClick();
        ListView channels = ShadowDialog.getLatestDialog().findViewById(R.id.lotteryChannel_list);
        // Ticking remember before choosing is what stores the channel for the next buy.
        ShadowDialog.getLatestDialog().findViewById(R.id.lotteryChannel_remeberWhatISeleted).performClick();
        shadowOf(channels).performItemClick(0);
        // getNextStartedActivity takes the login intent off the queue; the regex drops everything
        // up to the last dot of the short class name.
        assertEquals("ContentLoginActivity", shadowOf(cart).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Logged in, the remembered channel buys at once on the partner page, which reports the purchase.
        OSAuthManager.saveUser(me);
        Thread.sleep(1000);
        // Reset so that a dialog left from the channel choice cannot pass the null check; with a
        // remembered channel, no chooser may open.
        ShadowDialog.reset();
        cart.findViewById(R.id.operationBar_rightButton).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        ContentThirdPartyBuyActivity buy = (ContentThirdPartyBuyActivity) Screens.next(cart);
        // Plays the partner page, which reports the purchase to the activity through its bridge.
        runPage(buy.findViewById(R.id.thirdParty_webview));
        assertEquals(ContentThirdPartyBuyActivity.RESULT_BOUGHT, shadowOf(buy).getResultCode());
        // Expects two records: the first buy and this one. waitFor gives up quietly, so the
        // asserts below are what fail on a timeout.
        CartTest.waitFor(() -> localserver.LocalServer.list("boughtPlans").size() == 2);
        // The purchase recorded, the bet success dialog leads to the bought records.
        CartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.betSucess_leftBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.betSucess_leftBtn).performClick();
        assertEquals("ContentBoughtRecordActivity", shadowOf(buy).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Activity again = CartTest.boughtRecords(tabs);
        ListView bought = again.findViewById(R.id.list_list_list);
        assertEquals(2, bought.getAdapter().getCount());
        // The record bought through the remembered channel is a six-red plan of one bet.
        BoughtPlan plan = (BoughtPlan) bought.getAdapter().getItem(0);
        assertEquals(LotteryEnums.LotteryChannel.Cai88, plan.getChannel());
        assertEquals(1, plan.getCount());
        // The partner's short callback (numbers and multiple only) records the multiple bought and the cart's follow-ups.
        Object page = shadowOf((WebView) buy.findViewById(R.id.thirdParty_webview)).getJavascriptInterface("confirm_buy_external");
        // Looked up by its exact parameter types, three strings and the multiple as an int, and
        // made accessible because it is called from outside the bridge.
        Method shortForm = page.getClass().getDeclaredMethod("showSource", String.class, String.class, String.class, int.class);
        shortForm.setAccessible(true);
        // Passes an empty first value, ssq& joined to the issue, the reds as two-digit numbers
        // joined by commas with # before the blue, and multiple 3.
        shortForm.invoke(page, "", "ssq&" + plan.getIssue(), "02,16,20,26,29,31#12", 3);
        CartTest.waitFor(() -> localserver.LocalServer.list("boughtPlans").size() == 3);
        com.alibaba.fastjson.JSONArray recorded = localserver.LocalServer.list("boughtPlans");
        // Exactly one record must have multiple 3 and the follow-ups the buy screen was started
        // with (1 if the extra is absent); the records' JSON is the failure message.
        assertEquals(recorded.toJSONString(), 1, recorded.stream().filter(o -> ((com.alibaba.fastjson.JSONObject) o).getIntValue("multiple") == 3
                && ((com.alibaba.fastjson.JSONObject) o).getIntValue("followups") == buy.getIntent().getIntExtra(ContentThirdPartyBuyActivity.EXTRA_FELLOWUPS, 1)).count());
        // Clears the cart, then leaves it.
        cart.findViewById(R.id.operationBar_leftButton).performClick();
        cart.onBackPressed();
    }

    @Test
    public void partnerRequestsLeaveOutDanPlansWholeAndAnEmptyCartBuildsNoNumbers() throws Exception {
        Screens.startToTabs();
        String template = "http://partner/buy?playCode=%s&numbers=%s&multiple=%s&issues=%s";
        // Each adapter reads its own template; all get the same one, so the numbers parameter can
        // be compared.
        AppContext.ServerConfig.setIletouBuyUrl(template);
        AppContext.ServerConfig.setCai88BuyUrl(template);
        AppContext.ServerConfig.setYiCaiBuyUrl(template);
        Plan dan = CartTest.plan(9, 1, 2, 3, 4, 5, 6);
        // Marking the first number dan leaves the whole plan out of the request, not just that
        // number.
        dan.getPlanNumbers().get(0).setIsDan(true);
        // Only the other plan is sent: the reds padded to two digits and joined by commas, then #
        // and the padded blue (7 becomes 07).
        String url = new AiLeTouLotteryBuyAdapter(Arrays.asList(CartTest.plan(7, 1, 5, 12, 20, 25, 33), dan), 1, 1).buildRequestBody();
        assertEquals("01,05,12,20,25,33#07", Uri.parse(url).getQueryParameter("numbers"));
        // An empty plan list still builds a URL whose numbers parameter is present but empty;
        // getQueryParameter would return null if it were missing.
        assertEquals("", Uri.parse(new Cai88LotteryBuyAdapter(new ArrayList<Plan>(), 1, 1).buildRequestBody()).getQueryParameter("numbers"));
        assertEquals("", Uri.parse(new YiCaiPiaoBuyAdapter(new ArrayList<Plan>(), 1, 1).buildRequestBody()).getQueryParameter("numbers"));
    }

    @Test
    public void channelChooserShowsEachChannelWithItsOwnIcon() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Enables two channels in this order; the chooser must list them in the same order.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("Ssq_LotteryChannels", "YiCaiPiao,ILeTou").commit();
        Activity tabs = Screens.startToTabs();
        CartTest.login();
        tabs.findViewById(R.id.tab_mylottery).performClick();
        Screens.idle(300);
        tabs.findViewById(R.id.mylottery_boughtAccount).performClick();
        ListView channels = ShadowDialog.getLatestDialog().findViewById(R.id.lotteryChannel_list);
        int[] icons = {R.drawable.yicaipiao_icon, R.drawable.ailetou_icon};
        assertEquals(icons.length, channels.getAdapter().getCount());
        for (int i = 0; i < icons.length; i++) {
            TextView name = channels.getAdapter().getView(i, null, channels).findViewById(R.id.channelChooser_channelName);
            // Index 0 of getCompoundDrawables is the left drawable; the shadow reports which
            // resource each icon was created from.
            assertEquals(icons[i], shadowOf(name.getCompoundDrawables()[0]).getCreatedFromResId());
        }
    }

    @Test
    public void shopListAndAccountChooserOpenTheChannelPages() throws Exception {
        BuyTest.partnerSettings();
        Activity tabs = Screens.startToTabs();
        CartTest.login();
        tabs.findViewById(R.id.tab_mylottery).performClick();
        Screens.idle(300);
        tabs.findViewById(R.id.mylottery_itemMenuContainer).findViewWithTag(ContentCollaborateShopActivity.class.getName()).performClick();
        Activity shop = Screens.next(tabs);
        // The container of the channel that is not enabled is hidden.
        assertEquals(View.GONE, shop.findViewById(R.id.collaborate_shop_yicp_container).getVisibility());
        shop.findViewById(R.id.collaborate_shop_cai_container).performClick();
        Activity page = Screens.next(shop);
        assertTrue(page instanceof ContentChannelWebViewActivity);
        WebView web = page.findViewById(R.id.webview_webview);
        // The channel page loads the user URL that the server config builds for the channel.
        assertEquals(AppContext.ServerConfig.getCai88UserUrlWithTid(), shadowOf(web).getLastLoadedUrl());
        Thread.sleep(600);
        tabs.findViewById(R.id.mylottery_boughtAccount).performClick();
        ListView channels = ShadowDialog.getLatestDialog().findViewById(R.id.lotteryChannel_list);
        // With one channel enabled, the chooser still opens and lists only that channel; picking
        // it opens the same page.
        assertEquals(1, channels.getAdapter().getCount());
        shadowOf(channels).performItemClick(0);
        Activity account = Screens.next(tabs);
        assertEquals(AppContext.ServerConfig.getCai88UserUrlWithTid(),
                shadowOf((WebView) account.findViewById(R.id.webview_webview)).getLastLoadedUrl());
    }
    @Test
    public void oneKeyBetBuysLuckyFavouriteForecastAndRandomPlansOnTheChannelSavedInSettings() throws Exception {
        BuyTest.partnerSettings();
        Activity tabs = Screens.startToTabs();
        CartTest.login();
        LuckyPlan lucky = new LuckyPlan();
        lucky.setName("Li");
        lucky.setBirthDay("1990-01-01");
        AtomicReference<Object> done = new AtomicReference<>();
        SsqApi.insertLuckyPlan(lucky, done::set);
        CartTest.await(done);
        FavoritePlan favourite = new FavoritePlan();
        favourite.setPlanNumbers(CartTest.plan(3, 1, 2, 3, 4, 5, 6).getPlanNumbers());
        // done is reset before each reuse, so the next await waits for the new answer and not the
        // previous one.
        done.set(null);
        SsqApi.reportFavoritePlan(favourite, done::set);
        CartTest.await(done);
        // The user's kept forecast plans: the latest of each algorithm is the best one.
        done.set(null);
        // Runs on the database's thread. done is set to the database handle when both saves are
        // finished, and that is what await waits for. Each of the two algorithms gets one kept
        // chromosome of six reds and a blue.
        app.database.DatabaseManager.getInstance("osssq").submitAction(db -> {
            ForecastPlanDao.saveChromosome(db, new Chromosome("2026001", "7", "9", "11", "13", "15", "17", "5"), LotteryEnums.AlgoType.Nature, new ForecastParams());
            ForecastPlanDao.saveChromosome(db, new Chromosome("2026001", "8", "10", "12", "14", "16", "18", "6"), LotteryEnums.AlgoType.Conclude, new ForecastParams());
            done.set(db);
        });
        CartTest.await(done);
        tabs.findViewById(R.id.tab_mylottery).performClick();
        Screens.idle(300);
        // The buying channel chosen and saved in the settings (my lottery -> settings -> channel).
        tabs.findViewById(R.id.webview_title_txtRight).performClick();
        Activity settings = Screens.next(tabs);
        settings.findViewById(R.id.setting_lotteryChannelContainer).performClick();
        Activity choice = Screens.next(settings);
        ((CompoundButton) choice.findViewById(R.id.channel_cai88)).setChecked(true);
        choice.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        // Saving the channel finishes the choice screen; settings is closed by hand to get back to
        // the tabs.
        assertTrue(choice.isFinishing());
        settings.finish();
        tabs.findViewById(R.id.mylottery_itemMenuContainer).findViewWithTag(ContentOneKeyBetActivity.class.getName()).performClick();
        Activity bet = Screens.next(tabs);
        ((CheckBox) bet.findViewById(R.id.oneKeyBet_useLastForecastCkBox)).setChecked(true);
        ((CheckBox) bet.findViewById(R.id.oneKeyBet_allFavoritesCkBox)).setChecked(true);
        ((CheckBox) bet.findViewById(R.id.oneKeyBet_randomChoiceCkBox)).setChecked(true);
        ((TextView) bet.findViewById(R.id.oneKeyBet_numInputEdText)).setText("2");
        bet.findViewById(R.id.oneKeyBet_bet_btn).performClick();
        // The buy screen starts only after the plans are gathered, so its start is polled before
        // Screens.next.
        CartTest.waitFor(() -> shadowOf(bet).peekNextStartedActivity() != null);
        ContentThirdPartyBuyActivity buy = (ContentThirdPartyBuyActivity) Screens.next(bet);
        // The intent carries the channel as its code, which must match the choice saved in
        // settings.
        assertEquals(LotteryEnums.LotteryChannel.Cai88.getCode(), buy.getIntent().getIntExtra("lotteryChannel", -1));
        java.util.List<?> plans = (java.util.List<?>) buy.getIntent().getSerializableExtra("plans");
        // Six plans in all, exactly two of them forecast plans, one for each algorithm saved
        // above.
        assertEquals(6, plans.size());
        assertEquals(2, plans.stream().filter(p -> p instanceof com.os.soft.osssq.pojo.ForecastPlan).count());
        BuyTest.runPage(buy.findViewById(R.id.thirdParty_webview));
        assertEquals(ContentThirdPartyBuyActivity.RESULT_BOUGHT, shadowOf(buy).getResultCode());
        // Waits for at least six records, then requires exactly six, one per plan sent.
        CartTest.waitFor(() -> localserver.LocalServer.list("boughtPlans").size() >= 6);
        assertEquals(6, localserver.LocalServer.list("boughtPlans").size());
    }
}
