/*
 * Drives the app through Robolectric against a local server started once for the class. The tests
 * check registration, logout and login, the notification switches with the about and help pages, a
 * login gate whose token expires, and the user shown on my lottery. Helpers chain screens: after
 * each click, Screens.next fetches the activity it started, and await spins the looper until a
 * network reply has taken effect. Each test starts from Screens.startToTabs and uses its own phone
 * number, and every screen is closed after each test.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.RadioButton;

import com.os.soft.osssq.activity.ContentAchievementActivity;
import com.os.soft.osssq.activity.ContentLoginActivity;
import com.os.soft.osssq.activity.ContentRegisterActivity;
import com.os.soft.osssq.activity.ContentRegisterSubmitActivity;
import com.os.soft.osssq.activity.ContentSettingActivity;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.account.OSAuthManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From the app's start: register, log in, profile, settings, notices, thanks, achievements. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndSettingsTest {
    /**
     * The local server is started once and shared by every test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** Runs the main looper until the condition holds, letting the network threads answer. */
    static void await(java.util.function.BooleanSupplier done) throws Exception {
        // This allows at most 200 rounds of 25 ms, giving a condition about five seconds of real
        // time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            pause(25);
        }
        // On timeout, the last toast is put into the failure message so it shows what the screen
        // reported.
        assertTrue("toast: " + Screens.toastText(), done.getAsBoolean());
    }

    /** Real time passes (the screens' double-tap guards read the wall clock) while the looper runs. */
    static void pause(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (System.nanoTime() < end) {
            // This clears any interrupt flag, because parkNanos returns at once while the thread
            // is interrupted, and the loop would then spin instead of sleeping.
            Thread.interrupted();
            java.util.concurrent.locks.LockSupport.parkNanos(end - System.nanoTime());
        }
        Screens.idle(millis);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String sms(String phone) {
        // Returns the code the local server recorded for this phone when the verify code was
        // requested.
        return localserver.LocalServer.map("sms").getJSONObject(phone).getString("code");
    }

    /** From the tabs: my lottery, login, register, code, password; the new user is logged in. */
    static Activity register(String phone, String password) throws Exception {
        Activity tabs = myLottery(Screens.startToTabs());
        tabs.findViewById(R.id.mylottery_login_container).performClick();
        Activity login = Screens.next(tabs);
        assertTrue(login instanceof ContentLoginActivity);
        login.findViewById(R.id.login_txtRegister).performClick();
        Activity reg = Screens.next(login);
        assertTrue(reg instanceof ContentRegisterActivity);
        type(reg, R.id.register_account_edt, phone);
        reg.findViewById(R.id.register_btnGetVerifyCode).performClick();
        final Activity r = reg;
        // The code request goes to the server, and the register screen opens the submit screen
        // only after the server answers.
        await(() -> org.robolectric.Shadows.shadowOf(r).peekNextStartedActivity() != null);
        Activity submit = Screens.next(reg);
        assertTrue(submit instanceof ContentRegisterSubmitActivity);
        type(submit, R.id.register2_verifyCode_edt, sms(phone));
        type(submit, R.id.register2_password_edt, password);
        submit.findViewById(R.id.register2_btnRegist).performClick();
        // The submit screen finishing marks the registration as done.
        await(submit::isFinishing);
        Screens.picture(submit, "register");
        return tabs;
    }

    static Activity settings(Activity tabs) throws Exception {
        tabs.findViewById(R.id.webview_title_txtRight).performClick();
        Activity settings = Screens.next(tabs);
        assertTrue(settings instanceof ContentSettingActivity);
        return settings;
    }

    /** Logs out in the settings; the app goes back to a new tab screen, shown on my lottery. */
    static Activity logout(Activity tabs) throws Exception {
        Activity settings = settings(tabs);
        settings.findViewById(R.id.setting_logout).performClick();
        Screens.idle(100);
        // Logout asks for confirmation, and the dialog's positive button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_configurable_positive_btn).performClick();
        Screens.idle(100);
        assertFalse(OSAuthManager.isLoggedIn());
        return toTabs(settings, tabs);
    }

    /** The tab screen is singleTask: an intent for it from another screen reaches the one shown, as a new intent. */
    static Activity toTabs(Activity from, Activity tabs) {
        // Takes the intent the settings screen started and checks that it targets the tab screen's
        // class.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(tabs.getClass().getName(), intent.getComponent().getClassName());
        // onNewIntent is protected, so it is called by reflection on the existing tab screen to
        // deliver the intent there.
        ReflectionHelpers.callInstanceMethod(tabs, "onNewIntent", ReflectionHelpers.ClassParameter.from(android.content.Intent.class, intent));
        return myLottery(tabs);
    }

    static Activity myLottery(Activity tabs) {
        ((RadioButton) tabs.findViewById(R.id.tab_mylottery)).performClick();
        Screens.idle(100);
        return tabs;
    }

    /** Types the name and password on the login screen and taps login. */
    static Activity login(Activity login, String name, String password) {
        // Waiting 850 ms of real time between taps keeps the screens' double-tap guards from
        // treating this tap as a repeat.
        pause(850);
        type(login, R.id.login_editAccount, name);
        type(login, R.id.login_editPassWord, password);
        login.findViewById(R.id.login_btnLogin).performClick();
        return login;
    }

    static Activity openLogin(Activity tabs) throws Exception {
        pause(850);
        tabs.findViewById(R.id.mylottery_login_container).performClick();
        Activity login = Screens.next(tabs);
        assertTrue(login instanceof ContentLoginActivity);
        return login;
    }

    @Test
    public void registerLogOutAndLogInAgain() throws Exception {
        Activity tabs = register("13800000001", "secret1");
        assertTrue(OSAuthManager.isLoggedIn());
        tabs = logout(tabs);
        Activity login = openLogin(tabs);
        // An empty password is rejected on the screen itself, so its toast is already there and no
        // await is needed.
        login(login, "13800000001", "");
        assertEquals(login.getString(R.string.page_login_msg_wrong_passWord), Screens.toastText());
        login(login, "13800000001", "wrong12");
        // A wrong password needs the server's answer, so this waits for that toast.
        await(() -> login.getString(R.string.page_login_msg_password_wrong).equals(Screens.toastText()));
        assertFalse(OSAuthManager.isLoggedIn());
        login(login, "13800000001", "secret1");
        await(login::isFinishing);
        assertTrue(OSAuthManager.isLoggedIn());
        // After another logout, the login screen opens with the last account already filled in.
        assertEquals("13800000001", ((EditText) openLogin(logout(tabs)).findViewById(R.id.login_editAccount)).getText().toString());
    }

    @Test
    public void settingsKeepEachSwitchAndOpenTheirPages() throws Exception {
        int[] switches = {R.id.setting_DrawnNotify, R.id.setting_IssureReportNotify, R.id.setting_communityNotify,
                R.id.setting_postForecastNotify, R.id.setting_forecastIncomeNotify};
        Activity settings = settings(myLottery(Screens.startToTabs()));
        boolean[] before = new boolean[switches.length];
        // Each switch is clicked once, so after the screens are rebuilt each must read the
        // opposite of its earlier state.
        for (int i = 0; i < switches.length; i++) {
            CompoundButton b = (CompoundButton) settings.findViewById(switches[i]);
            before[i] = b.isChecked();
            b.performClick();
        }
        // Closing every screen and opening the settings again shows that the states were stored,
        // not just held by the views.
        Screens.closeAll();
        settings = settings(myLottery(Screens.startToTabs()));
        for (int i = 0; i < switches.length; i++) {
            assertEquals("switch " + i, !before[i], ((CompoundButton) settings.findViewById(switches[i])).isChecked());
        }
        settings.findViewById(R.id.setting_about).performClick();
        Activity about = Screens.next(settings);
        assertTrue(((TextView) about.findViewById(R.id.about_version)).getText().length() > 0);
        settings.findViewById(R.id.setting_help).performClick();
        Activity help = Screens.next(settings);
        Screens.picture(help, "help");
        help.findViewById(R.id.help_gameExplainContainer).performClick();
        Activity game = Screens.next(help);
        // The first child of the game explanation's table container holds seven views.
        assertEquals(7, ((ViewGroup) ((ViewGroup) game.findViewById(R.id.ssqInstruction_tableContainer)).getChildAt(0)).getChildCount());
        Screens.picture(game, "game_explain");
        help.findViewById(R.id.help_forecastExplainContainer).performClick();
        Activity text = Screens.next(help);
        assertEquals(help.getString(R.string.state_about_forecast), ((TextView) text.findViewById(R.id.pureText_content)).getText().toString());
    }

    @Test
    public void loginGateLeadsToItsTargetAndAnExpiredTokenClearsTheUser() throws Exception {
        Activity tabs = logout(register("13800000004", "secret4"));
        tabs.findViewById(R.id.mylottery_achievement).performClick();
        Activity login = Screens.next(tabs);
        assertTrue(login instanceof ContentLoginActivity);
        login(login, "13800000004", "secret4");
        await(login::isFinishing);
        // After login, the gate opens the screen that was tapped rather than returning to the
        // tabs.
        Activity achievements = Screens.next(login);
        assertTrue(achievements instanceof ContentAchievementActivity);
        ListView list = (ListView) achievements.findViewById(R.id.achievement_listView);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        achievements.finish();

        // Clearing the server's tokens makes the token the app still holds unknown, while the app
        // still believes it is logged in.
        localserver.LocalServer.map("tokens").clear();
        pause(850);
        // Because the app is still logged in locally, the tap opens the achievements directly; the
        // rejected request then closes that screen, clears the user and opens the login screen.
        tabs.findViewById(R.id.mylottery_achievement).performClick();
        Activity again = Screens.next(tabs);
        assertTrue(again instanceof ContentAchievementActivity);
        await(again::isFinishing);
        assertFalse(OSAuthManager.isLoggedIn());
        assertTrue(Screens.next(again) instanceof ContentLoginActivity);
    }

    @Test
    public void myLotteryShowsTheUserAfterRegistering() throws Exception {
        Activity tabs = register("13800000002", "secret2");
        ((RadioButton) tabs.findViewById(R.id.tab_forecast)).performClick();
        myLottery(tabs);
        // The expected nickname comes from the server's record for the user the app holds.
        String nick = localserver.LocalServer.users().getJSONObject(OSAuthManager.getCurrentUser().getUserName()).getString("nickname");
        // The name is awaited because it arrives from the server after my lottery is shown again.
        await(() -> nick.equals(((TextView) tabs.findViewById(R.id.mylottery_userName)).getText().toString()));
        assertTrue(tabs.findViewById(R.id.mylottery_userInfo_container).isShown());
        assertFalse(tabs.findViewById(R.id.mylottery_login_container).isShown());
    }
}
