/*
 * Drives the profile screen through real clicks against the local server started once per class,
 * and closes every screen after each test. Each test first gets a logged-in user through
 * AccountAndSettingsTest's helpers, then opens the mine screen with openMine, reads rows with info
 * and reaches popup choices with popup. The first test edits nickname, gender and avatar, then
 * clears UserCache's static user and avatar to stand in for a restart and checks that all three
 * come back. The other tests bind a phone with a server-kept code and read the thanks pages'
 * lists.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.os.soft.osssq.activity.ContentMineActivity;
import com.os.soft.osssq.activity.ContentNickNameActivity;
import com.os.soft.osssq.business.UserCache;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.config.AuthTypes;

import static com.os.soft.osssq.AccountAndSettingsTest.await;
import static com.os.soft.osssq.AccountAndSettingsTest.pause;
import static com.os.soft.osssq.AccountAndSettingsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile's jobs from the app's start: nickname, gender, avatar, phone, password, thanks, notices, achievements. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    static Activity openMine(Activity tabs) throws Exception {
        pause(850);
        tabs.findViewById(R.id.mylottery_userInfo_container).performClick();
        Activity mine = Screens.next(tabs);
        assertTrue(mine instanceof ContentMineActivity);
        return mine;
    }

    /**
     * Each mine row is a layout that holds its own mine_item_info text, so the row id is looked up
     * first and the text inside it second.
     */
    static String info(Activity mine, int item) {
        return ((TextView) mine.findViewById(item).findViewById(R.id.mine_item_info)).getText().toString();
    }

    /**
     * The gender and avatar choices appear in popup windows, not dialogs, so the view comes from
     * the application's latest popup window.
     */
    static android.view.View popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void profileNicknameGenderAndAvatarStayAfterARestart() throws Exception {
        Activity tabs = AccountAndSettingsTest.register("13800000011", "secret1");
        Activity mine = openMine(tabs);
        mine.findViewById(R.id.mine_nickname).performClick();
        // The started intent is kept because receiveResult at the end of this step must be given
        // the same intent to deliver the nickname screen's result back to mine.
        Intent open = shadowOf(mine).getNextStartedActivity();
        Activity nick = Screens.show(open);
        assertTrue(nick instanceof ContentNickNameActivity);
        type(nick, R.id.nickname_edt, "幸运星");
        nick.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        await(nick::isFinishing);
        // Robolectric does not pass a finished activity's result to its caller, so the nickname
        // screen's result code is handed to mine by hand before the row is read.
        shadowOf(mine).receiveResult(open, shadowOf(nick).getResultCode(), null);
        assertEquals("幸运星", info(mine, R.id.mine_nickname));

        mine.findViewById(R.id.mine_gender).performClick();
        popup().findViewById(R.id.dialog_gender_male).performClick();
        await(() -> UserCache.getCurrentUser().getGender() == AuthTypes.Gender.Male.getValue());

        mine.findViewById(R.id.mine_userImg).performClick();
        popup().findViewById(R.id.dialog_upload_head_image_pick_photo).performClick();
        Intent pick = shadowOf(mine).getNextStartedActivity();
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(mine).getNextStartedActivity();
        shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, null); // a crop screen that gives no image back
        // A crop result with no image must give the wrong-image toast and leave the avatar unset,
        // which the later identity check on UserCache.getAvatar relies on.
        assertEquals(mine.getString(R.string.page_mine_getImage_wrong), Screens.toastText());
        Bitmap face = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        face.eraseColor(android.graphics.Color.RED);
        // The one blue pixel makes the picture non-uniform, so a flipped, shifted or rescaled
        // reload fails the sameAs check after the restart.
        face.setPixel(3, 5, android.graphics.Color.BLUE);
        shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", face));
        // The check uses identity here, because the cache should hold the very bitmap the crop
        // returned; after the restart only pixel equality can hold.
        await(() -> UserCache.getAvatar() == face);
        Screens.picture(mine, "mine");

        mine.finish();
        Screens.backTo(tabs);
        await(() -> ReflectionHelpers.getStaticField(UserCache.class, "preferenceMap") != null);
        Screens.closeAll();
        // Clearing the static user and avatar drops the in-memory state, so the next start can
        // only show what was stored.
        ReflectionHelpers.setStaticField(UserCache.class, "currentUser", null);
        ReflectionHelpers.setStaticField(UserCache.class, "avatar", null);
        tabs = AccountAndSettingsTest.myLottery(Screens.startToTabs());
        await(() -> UserCache.getCurrentUser() != null && "幸运星".equals(UserCache.getCurrentUser().getNickname()));
        Activity again = openMine(tabs);
        assertEquals("幸运星", info(again, R.id.mine_nickname));
        assertEquals(AuthTypes.Gender.Male.getValue(), UserCache.getCurrentUser().getGender());
        assertEquals(again.getString(R.string.page_mine_txt_changePassword), info(again, R.id.mine_password));
        await(() -> UserCache.getAvatar() != null);
        assertTrue(face.sameAs(UserCache.getAvatar()));
        Screens.picture(again, "mine-after-restart");
    }

    @Test
    public void bindAPhoneWithACodeThenThePasswordScreenOpens() throws Exception {
        Activity tabs = AccountAndSettingsTest.register("13800000012", "secret1");
        // The server's record is edited in place: the cellphone and password are removed and
        // verified is set to false, so the account looks like one that has no bound phone.
        com.alibaba.fastjson.JSONObject record = Screens.serverUser("13800000012");
        record.remove("cellphone");
        record.remove("password");
        record.put("verified", false);
        Screens.backTo(tabs);
        // The await holds until the cached user reflects the edited server record as unverified,
        // so the phone row opens the binding screen.
        await(() -> !UserCache.getCurrentUser().getVerified());
        Activity mine = openMine(tabs);
        mine.findViewById(R.id.mine_phone).performClick();
        Activity bind = Screens.next(mine);
        type(bind, R.id.bindingmobile_edtCellphone, "13800000013");
        bind.findViewById(R.id.bindingmobile_btnVerifyCode).performClick();
        // The local server keeps each sent code in its sms map keyed by phone, so the code can be
        // read only once that key exists.
        await(() -> localserver.LocalServer.map("sms").containsKey("13800000013"));
        type(bind, R.id.bindingmobile_edtVerifycode, AccountAndSettingsTest.sms("13800000013"));
        bind.findViewById(R.id.bindingmobile_btnBinding).performClick();
        // A successful binding starts the next screen, so its appearance marks when the server has
        // handled the request.
        await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertTrue(Screens.serverUser("13800000013").getBooleanValue("verified"));
        Activity password = Screens.next(bind);
        type(password, R.id.changePassword_editTextNewPassWord, "newpass1");
        type(password, R.id.changePassword_editTextConfirmPassWord, "newpass1");
        password.findViewById(R.id.changePassword_btnChangePassword).performClick();
        // the first commit blanks the password-format patterns, so no password passes them
        assertEquals(password.getString(R.string.msg_register_wrong_passWord), Screens.toastText());
        assertFalse(password.isFinishing());
    }

    @Test
    public void thanksPagesListTheNamesFromTheServer() throws Exception {
        Activity settings = AccountAndSettingsTest.settings(AccountAndSettingsTest.myLottery(Screens.startToTabs()));
        settings.findViewById(R.id.setting_thanks).performClick();
        Activity thanks = Screens.next(settings);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) thanks.findViewById(R.id.thanks_viewpager);
        await(() -> pager.getAdapter() != null);
        Screens.idle(100);
        // Moving to the second page gives that page's fragment a view, so the loop below finds
        // both lists and not just the first.
        pager.setCurrentItem(1);
        Screens.idle(100);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) thanks).getSupportFragmentManager().getFragments()) {
            android.widget.ListView list = f.getView() == null ? null : (android.widget.ListView) f.getView().findViewById(R.id.thanks_item_fragment_listview);
            if (list != null) {
                // Only the first row of each list is built and read, through the adapter and with
                // no recycled view.
                names.add(Screens.findText(list.getAdapter().getView(0, null, list)));
            }
        }
        Screens.picture(thanks, "thanks_pages");
        // The TreeSet sorts the names, so the check does not depend on the order the fragment
        // manager returns its fragments; the expected texts end in the dots the rows show.
        assertEquals("[彩友老..., 测试志...]", new java.util.TreeSet<>(names).toString());
    }
}
