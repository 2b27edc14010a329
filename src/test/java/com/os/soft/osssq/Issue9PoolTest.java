package com.os.soft.osssq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.os.soft.osauth.pojo.User;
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

import app.account.SsoServerProxy;
import app.config.AuthTypes;
import app.config2.AppContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9's jobs from the app's start: the "1772" number pool, its paid unlocks and fixes, history and stars. */
@RunWith(RobolectricTestRunner.class)
public class Issue9PoolTest {
    private static int phones;
    private static JSONObject me;

    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        AppContext.ServerConfig.setAlipayEnabled(null);
        Screens.closeAll();
    }

    /** Runs the main looper until the condition holds, letting the network threads answer. */
    static void await(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.interrupted();
            Thread.sleep(20);
            Screens.idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Registers a new user through the app's sign-up calls (which keep the login) and gives it a wallet on the server. */
    static JSONObject newUser(double balance, int points) throws Exception {
        String phone = "1390000" + String.format("%04d", ++phones);
        final boolean[] done = {false};
        SsoServerProxy.requestVerifyCode(phone, AuthTypes.CellphoneStatus.CellphoneNotExist, r -> done[0] = true);
        await(() -> done[0]);
        User user = new User();
        user.setCellphone(phone);
        user.setPassword("secret9");
        user.setClientId("");
        user.setVerifyCode(localserver.LocalServer.map("sms").getJSONObject(phone).getString("code"));
        final String[] name = {null};
        SsoServerProxy.registerUser(user, r -> name[0] = r.getData().getUserName());
        await(() -> name[0] != null);
        JSONObject u = localserver.LocalServer.users().getJSONObject(name[0]);
        u.put("sumAble", balance);
        u.put("integral", points);
        return u;
    }

    /** Splash, tabs, a new user with the given wallet, the analysis tab, the 1772 tile: the pool screen loaded. */
    static ContentPelrimex1772Activity openPool(double balance, int points) throws Exception {
        Activity splash = Screens.launch();
        Screens.idle(3100);
        Activity tabs = Screens.next(splash);
        me = newUser(balance, points);
        await(() -> com.os.soft.osssq.utils.ForecastEvolveUtils.buildPopulation() != null);
        ((RadioButton) tabs.findViewById(R.id.tab_analysis)).performClick();
        Screens.idle(100);
        tabs.findViewById(R.id.analysis_1772).performClick();
        ContentPelrimex1772Activity pool = (ContentPelrimex1772Activity) Screens.next(tabs);
        ListView list = pool.findViewById(R.id.my1772_listView);
        await(() -> list.getAdapter().getCount() == 10);
        return pool;
    }

    static View row(Activity pool, int i) {
        ListView list = pool.findViewById(R.id.my1772_listView);
        return list.getAdapter().getView(i, null, list);
    }

    static int status(JSONObject user, int i) {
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
        if (okId == R.id.my1772_plan_fix_ok) {
            dialog.findViewById(R.id.fix_count_plus).performClick();
        }
        dialog.findViewById(okId).performClick();
        return (ContentUnlockActivity) Screens.next(pool);
    }

    /** Picks a channel, taps pay (and confirms a balance payment); returns once the pay screen has closed or toasted. */
    static void pay(ContentUnlockActivity unlock, int checkbox) throws Exception {
        await(() -> unlock.findViewById(R.id.unlock_progressBar).getVisibility() == View.GONE);
        unlock.findViewById(checkbox).performClick();
        unlock.findViewById(R.id.unlock_btn).performClick();
        if (checkbox == R.id.reward_balance_checkbox) {
            ShadowDialog.getLatestDialog().findViewById(R.id.betSucess_rightBtn).performClick();
        }
        await(() -> unlock.isFinishing() || Screens.toastText() != null);
    }

    /** Hands the closed screen's result back to the one that started it, as Android does. */
    static void back(Activity from, Activity closed) {
        shadowOf(from).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        Screens.idle(100);
    }

    @Test
    public void poolMasksLockedNumbersAndABalanceUnlockShowsOne() throws Exception {
        ContentPelrimex1772Activity pool = openPool(10, 0);
        View first = row(pool, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.my1772_planScore).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.my1772_ballPanel).getVisibility());
        Screens.picture(pool, "issue9_pool");

        ContentUnlockActivity unlock = payRow(pool, 0, R.id.my1772_plan_unlock_ok);
        assertFalse(unlock.isFinishing());
        Screens.picture(unlock, "issue9_unlock");
        pay(unlock, R.id.reward_balance_checkbox);
        assertTrue(unlock.isFinishing());
        assertEquals(8.0, me.getDoubleValue("sumAble"), 1e-6);
        back(pool, unlock);
        assertEquals(View.VISIBLE, row(pool, 0).findViewById(R.id.my1772_ballPanel).getVisibility());
        assertEquals("固定", ((TextView) row(pool, 0).findViewById(R.id.my1772_planStatus)).getText().toString());
    }
}
