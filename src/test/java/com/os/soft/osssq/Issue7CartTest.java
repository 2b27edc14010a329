package com.os.soft.osssq;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.activity.ContentBoughtDetailActivity;
import com.os.soft.osssq.activity.ContentBoughtRecordActivity;
import com.os.soft.osssq.activity.ContentCartActivity;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.PlanBuilder;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 7's jobs: cart and buying, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class Issue7CartTest {
    private static int phone = 0;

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

    /** Lets the main looper run until the reference is set (server answers come back on it). */
    static <T> T await(AtomicReference<T> ref) {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Screens.idle(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        return ref.get();
    }

    /** Registers a new user with the server's SMS code and keeps it as the app's user. */
    static void login() {
        String cellphone = "1380000" + String.format("%04d", ++phone + (int) (System.nanoTime() % 5000));
        AtomicReference<Object> sent = new AtomicReference<>();
        SsqApi.requestUserWithAccount(cellphone, AuthTypes.CellphoneStatus.CellphoneNotExist, r -> sent.set(r));
        await(sent);
        User user = new User();
        user.setCellphone(cellphone);
        user.setPassword("secret1");
        user.setClientId("");
        user.setVerifyCode(localserver.LocalServer.map("sms").getJSONObject(cellphone).getString("code"));
        AtomicReference<ApiResponse<User>> reg = new AtomicReference<>();
        SsqApi.registerUserWithDefaults(user, reg::set);
        OSAuthManager.saveUser(await(reg).getData());
    }

    /** Taps the tab screen's cart handle as a finger does. */
    static Activity openCart(Activity tabs) throws Exception {
        View handle = tabs.findViewById(R.id.tab_side_handle);
        assertEquals(View.VISIBLE, handle.getVisibility());
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 1, 1, 0));
        return Screens.next(tabs);
    }

    static void buy(Plan... plans) {
        List<BoughtPlan> bought = new ArrayList<>();
        for (Plan p : plans) {
            BoughtPlan b = new BoughtPlan();
            b.setPlanNumbers(p.getPlanNumbers());
            b.setCount(p.getCount());
            b.setMultiple(2);
            b.setFollowups(1);
            b.setIssue(2015001);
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
        View menu = tabs.findViewById(R.id.mylottery_itemMenuContainer).findViewWithTag(ContentBoughtRecordActivity.class.getName());
        menu.performClick();
        Activity records = Screens.next(tabs);
        for (int i = 0; i < 100 && ((ListView) records.findViewById(R.id.list_list_list)).getAdapter() == null; i++) {
            Screens.idle(20);
            Thread.sleep(10);
        }
        return records;
    }

    @Test
    public void boughtRecordsListDetailAndDelete() throws Exception {
        Activity tabs = startToTabs();
        login();
        buy(PlanBuilder.createRandomPlan(), PlanBuilder.createRandomPlan());
        Activity records = boughtRecords(tabs);
        ListView list = (ListView) records.findViewById(R.id.list_list_list);
        assertEquals(2, list.getAdapter().getCount());
        Screens.picture(records, "i7_bought_records");
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.boughtRecord_item_container).performClick();
        Activity detail = Screens.next(records);
        assertTrue(detail instanceof ContentBoughtDetailActivity);
        Screens.picture(detail, "i7_bought_detail");
        assertEquals("4", ((TextView) detail.findViewById(R.id.boughtDetail_cost)).getText().toString());
        row.findViewById(R.id.boughtRecord_item_container).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notify_confirm_btn).performClick();
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 2; i++) {
            Screens.idle(20);
            Thread.sleep(10);
        }
        assertEquals(1, list.getAdapter().getCount());
    }
}
