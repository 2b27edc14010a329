/*
 * Robolectric tests of the analysis tab's 1772 number pool, run against the local server. openPool
 * registers a new user with a given balance and points, then waits for the pool's ten rows. The
 * tests pay through ContentUnlockActivity with payRow and pay, or with the unlock-all button. They
 * read the outcome two ways: status scans the server's numberPools for a number's status, and back
 * hands a closed screen's result to its caller so the pool redraws. In these tests a status of 0
 * means locked, 1 unlocked and 2 fixed.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.activity.ContentMy1772DetailActivity;
import com.os.soft.osssq.activity.ContentMy1772HistoryActivity;
import com.os.soft.osssq.activity.ContentPelrimex1772Activity;
import com.os.soft.osssq.activity.ContentPelrimex1772StarDetailActivity;
import com.os.soft.osssq.activity.ContentPelrimex1772StarListActivity;
import com.os.soft.osssq.activity.ContentUnlockActivity;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config2.AppContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the app's start: the "1772" number pool, its paid unlocks and fixes, history and stars. */
@RunWith(RobolectricTestRunner.class)
public class NumberPoolTest {
    /**
     * Counts registrations across the class, so each new user gets a phone number no earlier test
     * used.
     */
    private static int phones;
    /**
     * Holds the latest user's server record. Tests read its sumAble and integral back after
     * paying, and openPool replaces it with each new user.
     */
    private static JSONObject me;

    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        // The Alipay switch is set back after every test, so a test that turns it on does not
        // change the tests after it.
        AppContext.ServerConfig.setAlipayEnabled(null);
        Screens.closeAll();
    }

    /** Runs the main looper until the condition holds, letting the network threads answer. */
    static void await(java.util.function.BooleanSupplier done) throws Exception {
        // Up to 300 rounds of 20 ms sleep plus an idle of 10, about 9 s in all.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // Clearing the interrupt flag first keeps Thread.sleep from throwing when another
            // thread has interrupted the main thread.
            Thread.interrupted();
            Thread.sleep(20);
            Screens.idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Registers a new user through the app's sign-up calls (which keep the login) and gives it a wallet on the server. */
    static JSONObject newUser(double balance, int points) throws Exception {
        // For example, the first call gives the phone number 15900000001.
        String phone = "1590000" + String.format("%04d", ++phones);
        String name = Screens.register(phone);
        JSONObject u = localserver.LocalServer.users().getJSONObject(name);
        // Writing the wallet into the server's user record sets what the app will load as that
        // user's balance and points.
        u.put("sumAble", balance);
        u.put("integral", points);
        return u;
    }

    /** Splash, tabs, a new user with the given wallet, the analysis tab, the 1772 tile: the pool screen loaded. */
    static ContentPelrimex1772Activity openPool(double balance, int points) throws Exception {
        Activity splash = Screens.launch();
        // Idling past the splash lets it start the tabs screen; the registration after it runs
        // with the tabs screen open.
        Screens.idle(3100);
        Activity tabs = Screens.next(splash);
        me = newUser(balance, points);
        // The pool screen is opened only once the draw data loaded at start is ready.
        await(() -> com.os.soft.osssq.utils.ForecastEvolveUtils.buildPopulation() != null);
        ((RadioButton) tabs.findViewById(R.id.tab_analysis)).performClick();
        Screens.idle(100);
        tabs.findViewById(R.id.analysis_1772).performClick();
        ContentPelrimex1772Activity pool = (ContentPelrimex1772Activity) Screens.next(tabs);
        ListView list = pool.findViewById(R.id.my1772_listView);
        // The pool is treated as loaded once its list has ten rows.
        await(() -> list.getAdapter().getCount() == 10);
        return pool;
    }

    static View row(Activity pool, int i) {
        ListView list = pool.findViewById(R.id.my1772_listView);
        // Each call asks the adapter for a fresh row with no recycled view, so the row shows the
        // adapter's current data.
        return list.getAdapter().getView(i, null, list);
    }

    static int status(JSONObject user, int i) {
        // Finds the pool that belongs to the user by userName and returns the status of its i-th
        // number. It returns -1 when the user has no pool.
        for (Object p : localserver.LocalServer.map("numberPools").values()) {
            if (((JSONObject) p).getString("userName").equals(user.getString("userName"))) {
                return ((JSONObject) p).getJSONArray("numbers").getJSONObject(i).getIntValue("status");
            }
        }
        return -1;
    }

    /** Taps a row's lock/fix button and the dialog's OK: the pay screen. */
    static ContentUnlockActivity payRow(Activity pool, int i, int okId) throws Exception {
        row(pool, i).findViewById(R.id.my1772_planStatus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The fix dialog's plus is tapped once before OK, which sets the count that the fix price
        // is multiplied by.
        if (okId == R.id.my1772_plan_fix_ok) {
            dialog.findViewById(R.id.fix_count_plus).performClick();
        }
        dialog.findViewById(okId).performClick();
        return (ContentUnlockActivity) Screens.next(pool);
    }

    /** Once the balance is shown, picks a channel and taps pay (confirming a balance payment). */
    static void pay(ContentUnlockActivity unlock, int checkbox) throws Exception {
        // A visible progress bar means the balance is still loading, and a pay tap before that has
        // nothing to check against.
        await(() -> unlock.findViewById(R.id.unlock_progressBar).getVisibility() == View.GONE);
        // Toasts are cleared before each payment, so toasted only sees what this payment showed.
        ShadowToast.reset();
        unlock.findViewById(checkbox).performClick();
        unlock.findViewById(R.id.unlock_btn).performClick();
        if (checkbox == R.id.reward_balance_checkbox) {
            // A balance payment asks for confirmation in a dialog; the other channels go straight
            // on.
            ShadowDialog.getLatestDialog().findViewById(R.id.betSucess_rightBtn).performClick();
        }
    }

    static boolean toasted(String text) {
        // Matches the text found in a toast's view against the whole string, checking every toast
        // shown since the last reset.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> text.equals(Screens.findText(t.getView())));
    }

    /** Hands the closed screen's result back to the one that started it, as Android does. */
    static void back(Activity from, Activity closed) {
        // Robolectric does not pass the result back on its own; this call hands it to the caller's
        // result handler, and the idle lets the caller react.
        shadowOf(from).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        Screens.idle(100);
    }

    @Test
    public void poolMasksLockedNumbersAndABalanceUnlockShowsOne() throws Exception {
        ContentPelrimex1772Activity pool = openPool(10, 0);
        View first = row(pool, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.my1772_planScore).getVisibility());
        // A locked number shows its score but hides its balls.
        assertEquals(View.GONE, first.findViewById(R.id.my1772_ballPanel).getVisibility());
        Screens.picture(pool, "pool");

        ContentUnlockActivity unlock = payRow(pool, 0, R.id.my1772_plan_unlock_ok);
        pay(unlock, R.id.reward_balance_checkbox);
        await(unlock::isFinishing);
        // One unlock costs 2 from the balance of 10, which leaves 8.
        assertEquals(8.0, me.getDoubleValue("sumAble"), 1e-6);
        back(pool, unlock);
        assertEquals(View.VISIBLE, row(pool, 0).findViewById(R.id.my1772_ballPanel).getVisibility());
        // After the unlock the row's button offers the fix step.
        assertEquals("固定", ((TextView) row(pool, 0).findViewById(R.id.my1772_planStatus)).getText().toString());
    }

    @Test
    public void theScoreDetailsUnlockEntryUnlocksTheRowToo() throws Exception {
        ContentPelrimex1772Activity pool = openPool(10, 0);
        row(pool, 0).findViewById(R.id.my1772_planScore).performClick();
        Activity score = Screens.next(pool);
        android.view.ViewGroup details = score.findViewById(R.id.score_detail_contaiber_detail);
        // The last child of the score detail is its unlock entry, which opens the same unlock
        // dialog as the pool row.
        details.getChildAt(details.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.my1772_plan_unlock_ok).performClick();
        ContentUnlockActivity unlock = (ContentUnlockActivity) Screens.next(score);
        pay(unlock, R.id.reward_balance_checkbox);
        await(unlock::isFinishing);
        back(score, unlock);
        // After a paid unlock the score screen closes itself, and its result then has to reach the
        // pool.
        assertTrue(score.isFinishing());
        back(pool, score);
        assertEquals(1, status(me, 0));
        assertEquals(View.VISIBLE, row(pool, 0).findViewById(R.id.my1772_ballPanel).getVisibility());
    }

    @Test
    public void unlockAllByPointsShowsEveryNumber() throws Exception {
        ContentPelrimex1772Activity pool = openPool(0, 5000);
        // Scrolling by 50 brings the unlock-all button into view, and the assert checks that it
        // really is shown.
        pool.findViewById(R.id.my1772_scrollView).scrollTo(0, 50);
        assertTrue(pool.findViewById(R.id.my1772_unlock_all_btn).isShown());
        pool.findViewById(R.id.my1772_unlock_all_btn).performClick();
        ContentUnlockActivity unlock = (ContentUnlockActivity) Screens.next(pool);
        pay(unlock, R.id.reward_integral_checkbox);
        await(unlock::isFinishing);
        // Ten numbers at 2 each, at 100 points to one unit of money, cost 2000 points, so 3000 are
        // left.
        assertEquals(5000 - 10 * 2 * 100, me.getIntValue("integral"));
        back(pool, unlock);
        for (int i = 0; i < 10; i++) {
            assertEquals(View.VISIBLE, row(pool, i).findViewById(R.id.my1772_ballPanel).getVisibility());
            assertEquals(1, status(me, i));
        }
    }

    @Test
    public void fixingAPlanPaysCountTimesPriceAndMarksItFixed() throws Exception {
        ContentPelrimex1772Activity pool = openPool(100, 0);
        ContentUnlockActivity unlock = payRow(pool, 0, R.id.my1772_plan_unlock_ok);
        pay(unlock, R.id.reward_balance_checkbox);
        await(unlock::isFinishing);
        back(pool, unlock);
        ContentUnlockActivity fix = payRow(pool, 0, R.id.my1772_plan_fix_ok);
        // The fix screen asks for 12.0, which the balance assertion below splits as 6 × 2.
        assertTrue(((TextView) fix.findViewById(R.id.unlock_amount_lab)).getText().toString().contains("12.0"));
        pay(fix, R.id.reward_balance_checkbox);
        await(fix::isFinishing);
        // From 100, the unlock takes 2 and the fix takes 12, which leaves 86.
        assertEquals(100 - 2 - 6 * 2, me.getDoubleValue("sumAble"), 1e-6);
        back(pool, fix);
        assertEquals(2, status(me, 0));
        TextView state = row(pool, 0).findViewById(R.id.my1772_planStatus);
        assertEquals("已固定", state.getText().toString());
        // A fixed number's button is disabled, so it cannot be fixed a second time.
        assertFalse(state.isEnabled());
    }

    @Test
    public void historyDetailStarListAndStarDetailShowTheStoredData() throws Exception {
        ContentPelrimex1772Activity pool = openPool(100, 0);
        int drawn = 0;
        // The highest issue among the server's draws is the pool's issue, and the test asks for
        // that issue's pool through the API.
        for (Object d : localserver.LocalServer.list("draws")) {
            drawn = Math.max(drawn, ((JSONObject) d).getIntValue("issue"));
        }
        final java.util.List<String> ids = new java.util.ArrayList<>();
        com.os.soft.osssq.utils.SsqApi.requestNumbersByUserName(String.valueOf(drawn),
                r -> ids.add(String.valueOf(r.getData().getNumberPoolList().get(0).getId())));
        await(() -> !ids.isEmpty());
        final boolean[] paid = {false};
        // The first number is unlocked directly through the payment API with a balance of 2,
        // without the unlock screen. The pool screen opened above therefore does not show this
        // change.
        com.os.soft.osssq.utils.SsqApi.submitUnlockNumberPayment(app.config2.LotteryEnums.PayType.balance, 2, ids,
                String.valueOf(drawn), app.config2.LotteryEnums.BestowType.NumberUnlocked, -1, r -> paid[0] = r.getCode() == app.common.ApiTypes.ResultCode.Success);
        await(() -> paid[0]);

        pool.findViewById(R.id.my1772_myhistory).performClick();
        Activity history = Screens.next(pool);
        assertTrue(history instanceof ContentMy1772HistoryActivity);
        ListView list = history.findViewById(R.id.history_star_listView);
        // The history must show two entries once the test's own unlock has been paid.
        await(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) first.findViewById(R.id.history_star_item_txt)).getText().toString().contains("未解锁号码：10"));
        list.getAdapter().getView(1, null, list).performClick();
        Activity detail = Screens.next(history);
        assertTrue(detail instanceof ContentMy1772DetailActivity);
        TextView info = detail.findViewById(R.id.my1772_detail_status_info);
        await(() -> info.getText().length() > 0);
        // The detail must report no fixed numbers, one unlocked and nine still locked, which
        // matches the single API unlock made above.
        assertEquals("固定号码： 0注  解锁：1注  未解锁：9注", info.getText().toString());

        pool.findViewById(R.id.my1772_pelrimexHistoryStar).performClick();
        Activity stars = Screens.next(pool);
        assertTrue(stars instanceof ContentPelrimex1772StarListActivity);
        ListView starList = stars.findViewById(R.id.history_star_listView);
        await(() -> starList.getAdapter().getCount() > 0);
        starList.getAdapter().getView(0, null, starList).performClick();
        Activity star = Screens.next(stars);
        assertTrue(star instanceof ContentPelrimex1772StarDetailActivity);
        android.view.ViewGroup rows = star.findViewById(R.id.pelrimex_1772_star_detail_container);
        // The star detail is ready when its container holds five text rows; the checks below read
        // the fourth and fifth of them.
        await(() -> rows.getChildCount() == 5);
        String starInfo = ((TextView) star.findViewById(R.id.pelrimex_1772_star_info)).getText().toString();
        // The star info must end with a registration time in yyyy-MM-dd HH:mm:ss form; (?s) lets
        // the match run across line breaks.
        assertTrue(starInfo, starInfo.matches("(?s).*注册时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        Screens.picture(star, "star-detail");
        // the one number unlocked is not the draw (one chance in 17721088)
        assertEquals("当期一等奖号码是否解锁：否", ((TextView) rows.getChildAt(3)).getText().toString());
        assertEquals("当期解锁1772池号码数量：1注", ((TextView) rows.getChildAt(4)).getText().toString());
    }

    @Test
    public void shortBalanceGoesToUnionPayAndAlipayOrUnionPayAnswerUnpaid() throws Exception {
        ContentPelrimex1772Activity pool = openPool(1, 0);
        ContentUnlockActivity unlock = payRow(pool, 0, R.id.my1772_plan_unlock_ok);
        // A balance of 1 cannot pay the price of 2, so the app shows a toast and starts the
        // UnionPay screen.
        pay(unlock, R.id.reward_balance_checkbox);
        await(() -> shadowOf(unlock).peekNextStartedActivity() != null);
        assertTrue(toasted(unlock.getString(R.string.reward_balance_insufficient_then_unionpay)));
        Activity union = Screens.next(unlock);
        // The UnionPay screen is closed without paying, so its result must show the cancel toast.
        back(unlock, union);
        assertEquals("你已取消了本次支付", Screens.toastText());

        pay(unlock, R.id.reward_unionpay_checkbox);
        await(() -> shadowOf(unlock).peekNextStartedActivity() != null);
        back(unlock, Screens.next(unlock));
        // After a second cancel on UnionPay, the pay button works again and the unlock screen
        // stays open. The server still has the number locked.
        assertTrue(unlock.findViewById(R.id.unlock_btn).isClickable());
        assertFalse(unlock.isFinishing());
        assertEquals(0, status(me, 0));
        Screens.closeAll();

        // A second pool is opened for a new user, and me now points at that user.
        pool = openPool(1, 0);
        // Alipay is switched on before the unlock screen opens, so the screen enables its Alipay
        // channel.
        AppContext.ServerConfig.setAlipayEnabled("true");
        ContentUnlockActivity alipay = payRow(pool, 0, R.id.my1772_plan_unlock_ok);
        assertTrue(alipay.findViewById(R.id.reward_alipay_checkbox).isEnabled());
        pay(alipay, R.id.reward_alipay_checkbox);
        await(() -> toasted(alipay.getString(R.string.pay_msg_pay_cancel)));
        // With 0 points an integral payment is not enough. The test expects it to fall back to
        // Alipay and then leave the button clickable again.
        pay(alipay, R.id.reward_integral_checkbox);
        await(() -> toasted(alipay.getString(R.string.reward_integral_insufficient_then_alipay))
                && alipay.findViewById(R.id.unlock_btn).isClickable());
        assertFalse(alipay.isFinishing());
        assertEquals(1.0, me.getDoubleValue("sumAble"), 1e-6);
        // The number shown in the first row is still locked on the server.
        long shown = com.os.soft.osssq.business.NumberPoolCache.getPoolBean().getNumberPoolList().get(0).getId();
        int status = -1;
        for (Object p : localserver.LocalServer.map("numberPools").values()) {
            for (Object n : ((JSONObject) p).getJSONArray("numbers")) {
                if (((JSONObject) n).getLongValue("id") == shown) status = ((JSONObject) n).getIntValue("status");
            }
        }
        assertEquals(0, status);
    }
}
