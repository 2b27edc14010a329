/*
 * Walks one user from the launcher through registration and then a fresh login with phone and
 * password, against the local server. myLotteryTab starts the app, waits out the splash, opens the
 * my lottery tab and clicks its login row, and the caller then takes the screen that click
 * started. After registration the test logs out with the app's own calls, closes all screens and
 * logs in again, then checks the tab shows the server's nickname and coupons. It ends by checking
 * that UserCache.clear drops points and wallet.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.os.soft.osssq.activity.ContentLoginActivity;
import com.os.soft.osssq.activity.ContentRegisterActivity;
import com.os.soft.osssq.activity.ContentRegisterSubmitActivity;
import com.os.soft.osssq.business.UserCache;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.account.OSAuthManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A user registered on the register screen logs in with phone and password; my lottery shows the user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterAndLoginTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    private static Activity myLotteryTab() throws Exception {
        Activity splash = Screens.launch();
        // The 3000 ms of idle time let the splash move on to the tabs before Screens.next reads
        // the started screen.
        Screens.idle(3000);
        Activity tabs = Screens.next(splash);
        ((RadioButton) tabs.findViewById(R.id.tab_mylottery)).performClick();
        Screens.idle(100);
        tabs.findViewById(R.id.mylottery_login_container).performClick();
        return tabs;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registeredUserLogsInAndMyLotteryShowsThem() throws Exception {
        String phone = "13300000003";
        Activity tabs = myLotteryTab();
        Activity login = Screens.next(tabs);
        assertTrue(login instanceof ContentLoginActivity);
        login.findViewById(R.id.login_txtRegister).performClick();
        Activity register = Screens.next(login);
        assertTrue(register instanceof ContentRegisterActivity);
        type(register, R.id.register_account_edt, phone);
        register.findViewById(R.id.register_btnGetVerifyCode).performClick();
        // Asking for a code makes the register screen start the submit screen, so waiting for that
        // start means the server has made the code.
        assertTrue(Screens.waitFor(() -> org.robolectric.Shadows.shadowOf(register).peekNextStartedActivity() != null));
        Activity submit = Screens.next(register);
        assertTrue(submit instanceof ContentRegisterSubmitActivity);
        // The server keeps (and logs) the code instead of sending an SMS.
        type(submit, R.id.register2_verifyCode_edt, localserver.LocalServer.map("sms").getJSONObject(phone).getString("code"));
        type(submit, R.id.register2_password_edt, "secret3");
        submit.findViewById(R.id.register2_btnRegist).performClick();
        assertTrue(Screens.waitFor(submit::isFinishing));
        // The nickname is read from the server record whose cellphone matches, because
        // registration leaves the nickname to the server.
        String nickname = localserver.LocalServer.users().values().stream().map(u -> (com.alibaba.fastjson.JSONObject) u)
                .filter(u -> phone.equals(u.getString("cellphone"))).findFirst().get().getString("nickname");

        // Logged out (the app's own steps) and the app ended, the new user logs in with phone and password from my lottery.
        OSAuthManager.clearUser();
        // UserCache is cleared as well as the auth state, so what my lottery shows after the login
        // must be loaded anew.
        UserCache.clear();
        Screens.closeAll();
        tabs = myLotteryTab();
        Activity again = Screens.next(tabs);
        type(again, R.id.login_editAccount, phone);
        type(again, R.id.login_editPassWord, "secret3");
        again.findViewById(R.id.login_btnLogin).performClick();
        assertTrue(Screens.waitFor(again::isFinishing));
        assertTrue(OSAuthManager.isLoggedIn());
        Screens.backTo(tabs);
        TextView name = (TextView) tabs.findViewById(R.id.mylottery_userName);
        // The user's name appears once the login's data has loaded, so it is awaited instead of
        // read at once.
        assertTrue(Screens.waitFor(() -> nickname.equals(name.getText().toString())));
        // A logged-in tab hides the login row and shows the user's info row instead.
        assertFalse(tabs.findViewById(R.id.mylottery_login_container).isShown());
        assertTrue(tabs.findViewById(R.id.mylottery_userInfo_container).isShown());
        TextView coupons = (TextView) tabs.findViewById(R.id.mylottery_txtCoupon);
        // The coupon text is filled by a later server answer, so it is awaited before the picture
        // is taken.
        assertTrue(Screens.waitFor(() -> coupons.getText().length() > 0));
        Screens.picture(tabs, "mylottery");
        // Logging out leaves no points or balance for the next user.
        assertNotNull(UserCache.getIntegral());
        UserCache.clear();
        assertNull(UserCache.getIntegral());
        assertNull(UserCache.getWallet());
    }
}
