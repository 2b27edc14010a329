/*
 * Robolectric tests of the My Lottery account pages, run at a fixed screen configuration of 360 by
 * 640 dp at xhdpi. One test checks that a sign-in after a long gap stores today's date. The other
 * edits the local server's points, point records and coupons for a newly registered user. It then
 * opens the points, records and coupon screens from the tabs to check what they show.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.activity.ContentCouponActivity;
import com.os.soft.osssq.activity.ContentIntegralActivity;
import com.os.soft.osssq.activity.ContentIntegralRecordActivity;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Points and their records, coupons with used/expired state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PointsTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    private static String rowText(ListView list, int position, int id) {
        // The row is built fresh from the adapter with no recycled view, so it shows the adapter's
        // data for that position.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aSignInAfterDaysAwayIsKeptSoTheNextDayCountsAgain() throws Exception {
        Screens.registeredOnMyLottery("13911000005");
        String key = app.account.OSAuthManager.getCurrentUser().getUserName() + "_SignInDate";
        // The stored sign-in date is set to a day long past before the check runs.
        app.common2.Prefs.putString(key, "2026-01-01 08:00:00");
        com.os.soft.osssq.business.AchievementManager.checkSignIn();
        String today = app.common2.FormatUtil.formatNowDateTime().substring(0, 10);
        // Only the first ten characters, the yyyy-MM-dd date, are compared, because the time of
        // day differs between the two values.
        assertEquals(today, app.common2.Prefs.getString(key, "").substring(0, 10));
    }

    @Test
    public void pointsRecordsAndCouponsShowTheStoredState() throws Exception {
        String phone = "13911000004";
        Activity tabs = Screens.registeredOnMyLottery(phone);
        JSONObject user = Screens.serverUser(phone);
        String name = user.getString("userName");
        // The server's points are set to 350 before the points screen opens, so the screen must
        // show that value once it loads.
        user.put("integral", 350);
        // Two records are added for the user: 400 points of Income, then 50 points of Expenditure
        // a day later.
        localserver.LocalServer.list("integralRecords").add(new JSONObject().fluentPut("id", 9001).fluentPut("userName", name)
                .fluentPut("integral", 400).fluentPut("type", "Income").fluentPut("memo", "签到").fluentPut("createdDate", "2026-12-01 10:00:00"));
        localserver.LocalServer.list("integralRecords").add(new JSONObject().fluentPut("id", 9002).fluentPut("userName", name)
                .fluentPut("integral", 50).fluentPut("type", "Expenditure").fluentPut("memo", "解锁").fluentPut("createdDate", "2026-12-02 10:00:00"));

        tabs.findViewById(R.id.mylottery_integralContainer).performClick();
        Activity points = Screens.next(tabs);
        assertTrue(points instanceof ContentIntegralActivity);
        TextView integral = (TextView) points.findViewById(R.id.integral_txtIntegral);
        assertTrue(Screens.waitFor(() -> "350".equals(integral.getText().toString())));
        Screens.picture(points, "points");
        points.findViewById(R.id.integral_integralRecordContainer).performClick();
        Activity records = Screens.next(points);
        assertTrue(records instanceof ContentIntegralRecordActivity);
        ListView recordList = (ListView) records.findViewById(R.id.integralRecord_listView);
        assertTrue(Screens.waitFor(() -> recordList.getAdapter().getCount() == 2));
        // The list shows the newer record first, and the sign comes from the record's type:
        // Expenditure as "-50", Income as "+400".
        assertEquals("-50", rowText(recordList, 0, R.id.integralRecord_item_txtIntegral));
        assertEquals("+400", rowText(recordList, 1, R.id.integralRecord_item_txtIntegral));

        // The two coupons given at sign-up: one used, one past its expiry.
        java.util.List<JSONObject> mine = new java.util.ArrayList<>();
        // The user's coupons are collected from the server's list by user name. The test expects
        // the two given at sign-up.
        for (Object c : localserver.LocalServer.list("coupons")) {
            if (name.equals(((JSONObject) c).getString("userName"))) mine.add((JSONObject) c);
        }
        mine.get(0).put("couponStatus", "BeenUsed");
        mine.get(1).put("expiredTime", "2020-01-01 00:00:00");
        // The coupons are changed on the server before the coupon screen opens, so the screen
        // loads the used and expired state.
        Screens.backTo(tabs);
        tabs.findViewById(R.id.mylottery_couponContainer).performClick();
        Activity coupons = Screens.next(tabs);
        assertTrue(coupons instanceof ContentCouponActivity);
        ListView couponList = (ListView) coupons.findViewById(R.id.coupon_listView);
        assertTrue(Screens.waitFor(() -> couponList.getAdapter().getCount() == 2));
        java.util.Set<String> states = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) states.add(rowText(couponList, i, R.id.coupon_item_txtStatus));
        // The two states are compared as a set, so the order of the coupon rows does not matter.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("已使用", "已过期")), states);
        Screens.picture(coupons, "coupons");
    }
}
