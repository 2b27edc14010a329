/*
 * Exercises the bought records and the cart from the app's start, and holds helpers that the other
 * tests here reuse. waitFor and await poll while letting the main looper run. login registers a
 * fresh user with the local server's SMS code. plan builds numbers with the app's own bet count,
 * and buy records plans on the server. openCart and boughtRecords navigate from the tabs screen.
 * The records test lists, opens and deletes purchases; the cart test combines a re-bought plan
 * with a machine pick and checks totals, limits, editing, delete and clear.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.activity.ContentBoughtDetailActivity;
import com.os.soft.osssq.activity.ContentBoughtRecordActivity;
import com.os.soft.osssq.activity.ContentCartActivity;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.SsqApi;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.account.OSAuthManager;
import app.config.AuthTypes;
import app.config2.LotteryEnums;
import app.net.ApiResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart and buying, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * A counter mixed into each new phone number, so logins in one run differ.
     */
    private static int phone = 0;

    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** Lets the main looper run until the reference is set (server answers come back on it). */
    static <T> T await(AtomicReference<T> ref) {
        // Returns null if the reference is still unset when waitFor gives up.
        waitFor(() -> ref.get() != null);
        return ref.get();
    }

    static void waitFor(java.util.function.BooleanSupplier done) {
        // Runs at most 500 rounds. Each round lets the main looper run 20 ms, where server answers
        // are delivered, then sleeps 10 ms of real time so work off the main thread can progress.
        // On timeout it returns without failing.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Screens.idle(20);
            try {
                // An interrupt only cuts that round's sleep short.
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Registers a new user with the server's SMS code and keeps it as the app's user. */
    static User login() {
        // E.g. phone becoming 1 with nanoTime % 5000 at 2345 gives 2346, formatted to four digits
        // after 1380000.
        String cellphone = "1380000" + String.format("%04d", ++phone + (int) (System.nanoTime() % 5000));
        AtomicReference<Object> sent = new AtomicReference<>();
        // Asks the server to send a code to a number not yet registered; the code must exist
        // before it is read below.
        SsqApi.requestUserWithAccount(cellphone, AuthTypes.CellphoneStatus.CellphoneNotExist, r -> sent.set(r));
        await(sent);
        User user = new User();
        user.setCellphone(cellphone);
        user.setPassword("secret1");
        user.setClientId("");
        // The local server keeps each sent code in its sms map keyed by the phone number, and the
        // code is read from there.
        user.setVerifyCode(localserver.LocalServer.map("sms").getJSONObject(cellphone).getString("code"));
        AtomicReference<ApiResponse<User>> reg = new AtomicReference<>();
        SsqApi.registerUserWithDefaults(user, reg::set);
        // The registered user becomes the app's current user. Its data is returned for tests that
        // log out and back in.
        OSAuthManager.saveUser(await(reg).getData());
        return reg.get().getData();
    }

    /** Taps the tab screen's cart handle as a finger does. */
    static Activity openCart(Activity tabs) throws Exception {
        View handle = tabs.findViewById(R.id.tab_side_handle);
        assertEquals(View.VISIBLE, handle.getVisibility());
        // A down and an up at (1,1), one millisecond apart, form a tap that reaches the handle's
        // touch handling.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 1, 1, 0));
        return Screens.next(tabs);
    }

    /** A plan of the given reds and one blue, counted as the app counts bets. */
    static Plan plan(int blue, int... reds) {
        Plan p = new Plan();
        List<PlanNumber> numbers = new ArrayList<>();
        // Runs one past the reds: the extra index holds the blue, so the list is the reds in the
        // given order and then the blue.
        for (int i = 0; i <= reds.length; i++) {
            PlanNumber n = new PlanNumber();
            n.setNumber(i < reds.length ? reds[i] : blue);
            n.setColor(i < reds.length ? LotteryEnums.ColorType.Red : LotteryEnums.ColorType.Blue);
            numbers.add(n);
        }
        p.setPlanNumbers(numbers);
        // E.g. seven reds and a blue count 7 bets, as the cart test checks; six reds count 1.
        p.setCount(LotteryPlanUtils.countBets(numbers));
        p.setSourceType(LotteryEnums.SourceType.Manual);
        return p;
    }

    static void buy(Plan... plans) {
        List<BoughtPlan> bought = new ArrayList<>();
        for (Plan p : plans) {
            BoughtPlan b = new BoughtPlan();
            b.setPlanNumbers(p.getPlanNumbers());
            b.setCount(p.getCount());
            // A count above 1 marks a multiple bet.
            b.setPlayCode(p.getCount() > 1 ? LotteryEnums.BetMode.FuShi : LotteryEnums.BetMode.DanShi);
            // Every plan is bought at multiple 2 for the same fixed issue, so a one-bet plan costs
            // 4 at 2 yuan a bet.
            b.setMultiple(2);
            b.setFollowups(1);
            b.setIssue(2026150);
            b.setSourceType(LotteryEnums.SourceType.Manual);
            b.setChannel(LotteryEnums.LotteryChannel.Cai88);
            bought.add(b);
        }
        AtomicReference<Object> done = new AtomicReference<>();
        SsqApi.insertBoughtPlan(bought, done::set);
        await(done);
    }

    static Activity boughtRecords(Activity tabs) throws Exception {
        tabs.findViewById(R.id.tab_mylottery).performClick();
        Screens.idle(300);
        // The menu entry is found by the tag that holds the records activity's class name.
        View menu = tabs.findViewById(R.id.mylottery_itemMenuContainer).findViewWithTag(ContentBoughtRecordActivity.class.getName());
        menu.performClick();
        Activity records = Screens.next(tabs);
        // The list's adapter arrives with the server's answer, so it is awaited before returning.
        waitFor(() -> ((ListView) records.findViewById(R.id.list_list_list)).getAdapter() != null);
        return records;
    }

    @Test
    public void boughtRecordsListDetailAndDelete() throws Exception {
        Activity tabs = Screens.startToTabs();
        login();
        // Draw 2026150: 2 16 20 26 29 32 + 12.
        buy(plan(12, 2, 16, 20, 1, 3, 4), plan(1, 5, 6, 7, 8, 9, 10));
        Activity records = boughtRecords(tabs);
        ListView list = (ListView) records.findViewById(R.id.list_list_list);
        assertEquals(2, list.getAdapter().getCount());
        Screens.picture(records, "bought_records");
        // Row 1 is kept, and its long click below deletes the same purchase.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.boughtRecord_item_container).performClick();
        Activity detail = Screens.next(records);
        assertTrue(detail instanceof ContentBoughtDetailActivity);
        Screens.picture(detail, "bought_detail");
        assertTrue(((TextView) detail.findViewById(R.id.boughtDetail_award)).getText().toString().endsWith(" 10元"));
        // One bet at multiple 2, at 2 yuan a bet: 1 x 2 x 2 = 4.
        assertEquals("4", ((TextView) detail.findViewById(R.id.boughtDetail_cost)).getText().toString());
        row.findViewById(R.id.boughtRecord_item_container).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notify_confirm_btn).performClick();
        // Waits for the list to change after the confirmed delete; exactly one row must remain.
        waitFor(() -> list.getAdapter().getCount() != 2);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void cartShowsPlansFromTwoScreensWithCountAndCost() throws Exception {
        Activity tabs = Screens.startToTabs();
        login();
        // Seven reds make one recorded purchase of 7 bets, which is re-bought into the cart below.
        buy(plan(12, 2, 16, 20, 26, 29, 31, 33));
        Activity records = boughtRecords(tabs);
        ListView list = (ListView) records.findViewById(R.id.list_list_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.boughtRecord_item_container).performClick();
        Activity detail = Screens.next(records);
        detail.findViewById(R.id.boughtDetail_reBought).performClick();
        waitFor(() -> tabs.findViewById(R.id.tab_side_handle).getVisibility() == View.VISIBLE);
        ContentCartActivity cart = (ContentCartActivity) openCart(tabs);
        Screens.idle(300);
        // Adds a machine-picked plan, so the cart holds two groups.
        cart.findViewById(R.id.shoppingCart_addMechineChoice).performClick();
        ExpandableListView listView = cart.findViewById(R.id.shoppingCart_expandleListView);
        assertEquals(2, listView.getExpandableListAdapter().getGroupCount());
        TextView info = cart.findViewById(R.id.operationBar_betinfo);
        // 8 bets are the 7 re-bought plus 1 machine pick, and 16 yuan is 8 bets at 2 yuan.
        assertEquals("共8注 " + cart.getString(R.string.operationBar_cost, 16L), info.getText().toString().trim());
        View fuShi = listView.getExpandableListAdapter().getGroupView(1, false, null, listView);
        // Group 1 is the re-bought plan: 7 bets for 14 yuan.
        assertTrue(((TextView) fuShi.findViewById(R.id.cartlis_group1_sourceAndbetInfo)).getText().toString().endsWith(" 7注 14元"));
        Screens.picture(cart, "cart");
        // Multiple and follow-ups: at most 99 each; a buy over 100000 yuan is refused (8 x 2 x 99 x 99).
        TextView multiple = cart.findViewById(R.id.shoppingBtn_beitou).findViewById(R.id.commonTET_center_editText);
        multiple.setText("100");
        // A typed 100 is clamped to 99 in the field.
        assertEquals("99", multiple.getText().toString());
        ((TextView) cart.findViewById(R.id.shoppingBtn_zhuihao).findViewById(R.id.commonTET_center_editText)).setText("99");
        cart.findViewById(R.id.operationBar_rightButton).performClick();
        // 8 bets x 2 yuan x 99 x 99 = 156816 yuan, which is over the limit, so a toast refuses the
        // buy.
        assertEquals(cart.getString(R.string.page_cart_buy_invalid_too_much_cost, 10), Screens.toastText());
        // Edit: a tap on a plan opens the picking screen for a result.
        fuShi.performClick();
        // Started for a result, so the edited plan comes back into the cart.
        assertEquals("ContentManualChoiceActivity", shadowOf(cart).getNextStartedActivityForResult().intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Delete one: only the random plan stays checked, the title's delete removes the checked plans.
        ((CheckBox) fuShi.findViewById(R.id.cartlist_group1_checkbox)).setChecked(false);
        cart.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_configurable_positive_btn).performClick();
        assertEquals(1, listView.getExpandableListAdapter().getGroupCount());
        // One group is left and the bar shows 0 bets, since the plan left is the unchecked one and
        // the bar totals only checked plans.
        assertEquals("共0注 " + cart.getString(R.string.operationBar_cost, 0L), info.getText().toString().trim());
        // Clear.
        cart.findViewById(R.id.operationBar_leftButton).performClick();
        // The operation bar's left button clears every group.
        assertEquals(0, listView.getExpandableListAdapter().getGroupCount());
        cart.onBackPressed();
        // Back finishes the cart screen.
        assertTrue(cart.isFinishing());
    }
}
