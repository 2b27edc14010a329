/*
 * Robolectric test of the offline upload: forecasts and a filter stored on the device before login
 * are sent to the account after login. The test makes the data by running a forecast and saving a
 * filter through the osssq database. It then signs in with SsqApi.registerUser and repeats the
 * login screen's steps itself: it marks the kept data into a Bundle with ForecastDisplayChecker
 * and opens ContentOfflineDataUploadActivity with it. Last, it compares the anonymous plan count
 * in the local table with the plans the server now holds for the user.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.activity.ContentOfflineDataUploadActivity;
import com.os.soft.osssq.business.ForecastDisplayChecker;
import com.os.soft.osssq.business.ForecastFilterDao;
import com.os.soft.osssq.components.forecastresult.ForecastResultView;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastFilterDetail;
import com.os.soft.osssq.utils.SsqApi;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.account.OSAuthManager;
import app.config2.LotteryEnums;
import app.database.DatabaseManager;
import localserver.LocalServer;

import static com.os.soft.osssq.ForecastRunTest.waitFor;
import static com.os.soft.osssq.ForecastRunTest.waitForChild;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The offline upload: data kept before login goes to the account after it. */
@RunWith(RobolectricTestRunner.class)
public class OfflineUploadTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        // The user is cleared after the test, so the login made here does not stay for the tests
        // that run after it.
        OSAuthManager.clearUser();
        Screens.closeAll();
    }

    @Test
    public void afterLoginTheKeptForecastsAndFilterAreUploaded() throws Exception {
        Activity tabs = Screens.startToTabs();
        tabs.findViewById(R.id.forecast_btnForecast).performClick();
        // The forecast result view must appear before any data is kept, so the forecast plans are
        // already stored when the upload counts them.
        waitForChild((ViewGroup) tabs.findViewById(R.id.forecast_forecastContainer), ForecastResultView.class);
        AtomicReference<Bundle> kept = new AtomicReference<>();
        // The save runs on the database's own thread. The Bundle is set there only after
        // saveFilter returns, so the wait below also waits for the save.
        DatabaseManager.getInstance("osssq").submitAction(db -> {
            ForecastFilter filter = new ForecastFilter();
            ForecastFilterDetail odd = new ForecastFilterDetail();
            // The filter has a single condition: left JiOuBi, operator Equal, right "3:3". The
            // server check reads that right value back.
            odd.setLeft(LotteryEnums.BetType.JiOuBi);
            odd.setOpeartor(LotteryEnums.FilterOperator.Equal);
            odd.setRight("3:3");
            filter.setForecastFilterDetails(new ArrayList<>(java.util.Collections.singletonList(odd)));
            ForecastFilterDao.saveFilter(db, filter);
            kept.set(new Bundle());
        });
        waitFor(() -> kept.get() != null);

        // a user of the server signs in through the app's login call
        LocalServer.users().put("upload-tester", new JSONObject().fluentPut("userName", "upload-tester")
                .fluentPut("nickname", "uploader").fluentPut("password", "secret1").fluentPut("thirdPartyUsersList", new com.alibaba.fastjson.JSONArray()));
        User user = new User();
        user.setLoginId("uploader");
        user.setLoginType("0");
        user.setPassword("secret1");
        // The login goes through the app's own API call with loginType "0", using the password
        // stored on the server.
        user.setClientId("");
        AtomicReference<app.net.ApiResponse<User>> answer = new AtomicReference<>();
        SsqApi.registerUser(user, answer::set);
        waitFor(() -> answer.get() != null);
        // The message of a failed assertion carries the server's code and message.
        assertTrue(answer.get().getCode() + " " + answer.get().getMessage(), OSAuthManager.isLoggedIn());

        // what the login screen does next (LoginBridgeCallback): mark what was kept, open the upload screen
        AtomicReference<Boolean> any = new AtomicReference<>();
        // markAllContainers also runs on the database thread. It fills the kept Bundle and answers
        // whether anything was kept, which must be true here.
        DatabaseManager.getInstance("osssq").submitAction(db -> any.set(ForecastDisplayChecker.markAllContainers(db, kept.get())));
        waitFor(() -> any.get() != null);
        assertTrue(any.get());
        // The upload screen gets the marked Bundle as its extras. Both the forecast history and
        // the filter sections must then be visible.
        Activity upload = Screens.show(new Intent(tabs, ContentOfflineDataUploadActivity.class).putExtras(kept.get()));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.off_line_data_upload_forecastHistoryContainer).getVisibility());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.off_line_data_upload_forecastFilterContainer).getVisibility());
        // Plans whose username is null or empty belong to no account yet. At least three must come
        // from the forecast run above.
        int anonymous = Integer.parseInt(ForecastRunTest.query("SELECT COUNT(*) AS n FROM tbl_forecast_plan WHERE username ISNULL OR username = ''").get(0).get("n"));
        assertTrue(anonymous >= 3);
        upload.findViewById(R.id.off_line_data_upload_btnUpload).performClick();
        // Once the upload finishes, the screen closes itself.
        waitFor(upload::isFinishing);

        int plans = 0;
        // Every anonymous plan must arrive on the server under the new user, no more and no fewer.
        for (Object p : LocalServer.list("forecastPlans")) {
            plans += "upload-tester".equals(((JSONObject) p).getString("userName")) ? 1 : 0;
        }
        assertEquals(anonymous, plans);
        // The server keeps one filter per user name, and its first detail must carry the "3:3" set
        // above.
        JSONObject filter = LocalServer.map("forecastFilters").getJSONObject("upload-tester");
        assertEquals("3:3", filter.getJSONArray("forecastFilterDetails").getJSONObject(0).getString("right"));
    }
}
