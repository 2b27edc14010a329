/*
 * Robolectric tests of the wallet screens against the local server: the test writes a user's
 * available balance straight into the server's stored user, then checks what the screens show and
 * how withdrawals and recharges change the stored figures. `balance` opens the balance screen for
 * a new user. `withdraw` fills and submits the withdrawal form and returns the toast that follows.
 * A withdrawal moves money from sumAble to sumFreeze and adds a row to the server's withdrawal
 * list, and the tests edit that row to reach the repeat rules. The fixed qualifiers and native
 * graphics give the pictures a fixed screen size.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.activity.ContentBalanceActivity;
import com.os.soft.osssq.activity.ContentCashRecordActivity;
import com.os.soft.osssq.activity.ContentWithdrewActivity;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance, withdrawal and its limits, cash records, recharge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The balance screen of a new user whose stored balance is set on the server, opened from my lottery. */
    private static Activity balance(String phone, double sumAble) throws Exception {
        // The server user exists once registration is done, and its sumAble is overwritten before
        // the click, so the balance screen that opens afterwards reads the value set here.
        Activity tabs = Screens.registeredOnMyLottery(phone);
        Screens.serverUser(phone).put("sumAble", sumAble);
        tabs.findViewById(R.id.mylottery_balanceContainer).performClick();
        Activity balance = Screens.next(tabs);
        assertTrue(balance instanceof ContentBalanceActivity);
        return balance;
    }

    /**
     * The view with this id must be a TextView, or the cast throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The toast is read straight after the click, so it is the on-screen validation message;
     * callers whose outcome arrives later wait for the toast themselves.
     */
    private static String withdraw(Activity withdrew, String amount) throws InterruptedException {
        ((EditText) withdrew.findViewById(R.id.withdrew_editPayAccount)).setText("payee@example.com");
        ((EditText) withdrew.findViewById(R.id.withdrew_editPayAmount)).setText(amount);
        Thread.sleep(550); // the button drops clicks within 500 ms (wall clock) of the last one
        withdrew.findViewById(R.id.withdrew_btnWithdrew).performClick();
        return Screens.toastText();
    }

    /**
     * Resolves expected messages from the app's own string resources, so the assertions follow
     * whatever text those resources hold.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void balanceWithdrawalAndCashRecordsFollowTheStoredFigures() throws Exception {
        // 120.5 is shown with two decimals as "120.50".
        Activity balance = balance("13911000001", 120.5);
        assertTrue(Screens.waitFor(() -> "120.50".equals(text(balance, R.id.balance_txtBalance))));
        Screens.picture(balance, "balance");

        balance.findViewById(R.id.balance_btnWithdrew).performClick();
        // Peeking leaves the intent queued for Screens.next, and the intent is kept so the
        // withdrawal's result can be handed back to the balance screen later.
        Intent asked = shadowOf(balance).peekNextStartedActivityForResult().intent;
        Activity withdrew = Screens.next(balance);
        assertTrue(withdrew instanceof ContentWithdrewActivity);
        assertTrue(Screens.waitFor(() -> text(withdrew, R.id.withdrew_txtBalance).contains("120.50")));
        // Below the minimum: refused on the screen, nothing sent.
        assertEquals(str(R.string.withdrew_msg_amount_min), withdraw(withdrew, "5"));
        // Either no withdrawal rows exist yet or nothing is frozen for this user, so the amount of
        // 5 never reached the server.
        assertTrue(localserver.LocalServer.list("withdrews").isEmpty() || Screens.serverUser("13911000001").getDoubleValue("sumFreeze") == 0);
        Screens.picture(withdrew, "withdrew");
        // Withdrawing 50 from 120.50 leaves 70.50 available and 50 frozen, as checked below.
        withdraw(withdrew, "50");
        assertTrue(Screens.waitFor(withdrew::isFinishing));
        assertEquals(str(R.string.withdrew_msg_success), Screens.toastText());
        JSONObject user = Screens.serverUser("13911000001");
        assertEquals(70.5, user.getDoubleValue("sumAble"), 1e-9);
        assertEquals(50.0, user.getDoubleValue("sumFreeze"), 1e-9);

        // Robolectric does not deliver activity results by itself, so the withdrawal screen's
        // result code goes back to the balance screen, which must then show 70.50.
        shadowOf(balance).receiveResult(asked, shadowOf(withdrew).getResultCode(), null);
        assertTrue(Screens.waitFor(() -> "70.50".equals(text(balance, R.id.balance_txtBalance))));

        balance.findViewById(R.id.balance_chargeRecordContainer).performClick();
        Activity records = Screens.next(balance);
        assertTrue(records instanceof ContentCashRecordActivity);
        ((android.support.v4.view.ViewPager) records.findViewById(R.id.cashRecord_viewPager)).setCurrentItem(1);
        // Moving to page 1 (the second page) and idling lets that page's list attach before it is
        // read through child 1 of the pager.
        Screens.idle(100);
        ListView list = (ListView) ((android.support.v4.view.ViewPager) records.findViewById(R.id.cashRecord_viewPager))
                .getChildAt(1).findViewById(R.id.cashRecord_listView);
        // This user's only cash movement is the 50 withdrawal, so the list must hold exactly one
        // row.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 1));
        Screens.picture(records, "cashrecords");
    }

    @Test
    public void withdrawalLimits() throws Exception {
        String phone = "13911000002";
        // A balance of 60 separates the two refusals: 6000 is over the maximum, while 60.01 passes
        // that check but exceeds the 60.00 available.
        Activity balance = balance(phone, 60);
        assertTrue(Screens.waitFor(() -> "60.00".equals(text(balance, R.id.balance_txtBalance))));
        balance.findViewById(R.id.balance_btnWithdrew).performClick();
        Activity first = Screens.next(balance);
        assertTrue(Screens.waitFor(() -> text(first, R.id.withdrew_txtBalance).contains("60.00")));
        assertEquals(str(R.string.withdrew_msg_amount_max), withdraw(first, "6000"));
        assertEquals(str(R.string.withdrew_msg_amount_limit_error), withdraw(first, "60.01"));
        // 52.5 is accepted and leaves 60 - 52.5 = 7.50.
        withdraw(first, "52.5");
        assertTrue(Screens.waitFor(first::isFinishing));

        // 7.50 left: the amount is locked to the whole balance, below the minimum.
        Screens.backTo(balance);
        // A fresh withdrawal screen is opened from the balance screen, so it reads the 7.50 left.
        balance.findViewById(R.id.balance_btnWithdrew).performClick();
        Activity second = Screens.next(balance);
        EditText amount = (EditText) second.findViewById(R.id.withdrew_editPayAmount);
        // The amount field is filled with the whole 7.50 and disabled, so the amount cannot be
        // changed.
        assertTrue(Screens.waitFor(() -> "7.50".equals(amount.getText().toString()) && !amount.isEnabled()));
        // The first try is refused with the audit message while the earlier withdrawal row is
        // still pending.
        String audit = str(R.string.withdrew_msg_being_audit_error);
        withdraw(second, "7.50");
        assertTrue(Screens.waitFor(() -> audit.equals(Screens.toastText())));
        // The user's withdrawal row is found in the server list by userName and edited in place:
        // status 1 with a time three days back must give the repeat message formatted with "4".
        JSONObject line = (JSONObject) localserver.LocalServer.list("withdrews").stream()
                .filter(w -> Screens.serverUser(phone).getString("userName").equals(((JSONObject) w).getString("userName"))).findFirst().get();
        line.put("status", 1);
        line.put("time", System.currentTimeMillis() - 3 * 86400000L);
        String repeat = RuntimeEnvironment.getApplication().getString(R.string.withdrew_msg_repeat_error, "4");
        withdraw(second, "7.50");
        assertTrue(Screens.waitFor(() -> repeat.equals(Screens.toastText())));
        // Moving the same row eight days back lets the third try through, which empties the
        // available balance to 0.
        line.put("time", System.currentTimeMillis() - 8 * 86400000L);
        withdraw(second, "7.50");
        assertTrue(Screens.waitFor(second::isFinishing));
        assertEquals(0.0, Screens.serverUser(phone).getDoubleValue("sumAble"), 1e-9);
    }

    @Test
    public void rechargeByEitherChannelAnswersUnpaidAndChangesNothing() throws Exception {
        // A balance of 0 lets the last check show that neither cancelled payment added money.
        String phone = "13911000003";
        // The online config turns Alipay on, as the app's start reads it.
        app.config2.AppContext.ServerConfig.setAlipayEnabled("true");
        Activity balance = balance(phone, 0);
        assertTrue(Screens.waitFor(() -> "0.00".equals(text(balance, R.id.balance_txtBalance))));
        balance.findViewById(R.id.balance_btnCharge).performClick();
        Activity pay = Screens.next(balance);
        assertTrue(pay instanceof com.os.soft.osssq.activity.ContentPayActivity);
        EditText amount = (EditText) pay.findViewById(R.id.pay_editAmount);
        amount.setText("1");
        // 1 is under the recharge minimum and 50000.01 over the maximum; both are refused by toast
        // before any channel starts.
        pay.findViewById(R.id.pay_btnPay).performClick();
        assertEquals(str(R.string.pay_msg_pay_min_amount_error), Screens.toastText());
        amount.setText("50000.01");
        Thread.sleep(850); // the button drops clicks within 800 ms of the last one
        pay.findViewById(R.id.pay_btnPay).performClick();
        assertEquals(str(R.string.pay_msg_pay_max_amount_error), Screens.toastText());
        Screens.picture(pay, "recharge-pay");

        // UnionPay (preselected): its SDK screen answers cancelled.
        amount.setText("100");
        // Each later click waits 850 ms to clear the button's 800 ms drop window.
        Thread.sleep(850);
        pay.findViewById(R.id.pay_btnPay).performClick();
        // The SDK screen is started after the click, so the test waits until a started activity is
        // recorded before taking it.
        assertTrue(Screens.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null));
        Intent asked = shadowOf(pay).peekNextStartedActivity();
        Activity sdk = Screens.next(pay);
        // The SDK screen's own result code and intent are handed back to the pay screen, which
        // must toast the user-cancel message and stay open.
        shadowOf(pay).receiveResult(asked, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        assertEquals(com.os.soft.osssq.utils.PayUtils.PayResult.USER_CANCEL.message, Screens.toastText());
        assertTrue(!pay.isFinishing());

        // Alipay: its SDK answers cancelled (6001).
        pay.findViewById(R.id.reward_alipay_checkbox).performClick();
        // The checkbox switches the channel to Alipay before the next pay click.
        Thread.sleep(850);
        pay.findViewById(R.id.pay_btnPay).performClick();
        String cancel = str(R.string.pay_msg_pay_cancel);
        assertTrue(Screens.waitFor(() -> cancel.equals(Screens.toastText())));
        assertTrue(!pay.isFinishing());
        // Neither cancelled payment changes sumAble, and the server keeps one charge row per
        // attempt, two in all, neither with a successDateTime.
        JSONObject user = Screens.serverUser(phone);
        assertEquals(0.0, user.getDoubleValue("sumAble"), 1e-9);
        assertEquals(2, localserver.LocalServer.list("charges").stream()
                .filter(c -> user.getString("userName").equals(((JSONObject) c).getString("userName"))
                        && ((JSONObject) c).getString("successDateTime") == null).count());
    }
}
