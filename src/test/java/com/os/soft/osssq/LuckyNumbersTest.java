/*
 * Robolectric test of the lucky-number screen and the lucky and favourite lists, driven through
 * the app's views against the local server. A user is first stored in the server's user map and
 * then logged in through the app's own login call. The test checks the empty-name toast, picks a
 * birthday, generates a lucky plan and sees a repeat refused, then adds the plan to the cart and
 * deletes it. Finally it saves a random manual plan from the favourites tab. textIn searches a
 * view tree by exact text, and page finds a fragment's view by its class.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.activity.ContentLuckyChoiceActivity;
import com.os.soft.osssq.fragment.ContentFavoriteListFragment;
import com.os.soft.osssq.fragment.ContentLuckyListFragment;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.OSAuthManager;
import app.account.SsoServerProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lucky numbers, and the lucky and favourite lists. */
@RunWith(RobolectricTestRunner.class)
public class LuckyNumbersTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** A user the server knows, logged in through the app's own login call. */
    static void login(String userName) throws Exception {
        // The record goes into the server's map before login, with the same id and password as the
        // User below, so the login call can find it.
        JSONObject u = new JSONObject();
        u.put("userName", userName);
        u.put("nickname", "u" + userName);
        u.put("password", "secret");
        u.put("thirdPartyUsersList", new com.alibaba.fastjson.JSONArray());
        localserver.LocalServer.users().put(userName, u);
        User user = new User();
        user.setLoginId(userName);
        user.setLoginType("0");
        user.setPassword("secret");
        user.setClientId(""); // as the login screen sets it, without a push id
        SsoServerProxy.login(user, response -> { });
        // The login callback does nothing, so completion is detected by polling
        // OSAuthManager.isLoggedIn.
        NumberChoiceTest.await(OSAuthManager::isLoggedIn);
    }

    /**
     * Depth-first search, in child order, for the first TextView whose text equals text exactly.
     * It returns null when nothing matches, so a caller that chains performClick throws a
     * NullPointerException if the button is absent.
     */
    private static TextView textIn(android.view.View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = textIn(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void luckyNumbersFromNameAndBirthday() throws Exception {
        Activity tabs = Screens.startToTabs();
        login("90000061");
        Activity a = NumberChoiceTest.tapTile(tabs, R.id.analysis_lucky);
        assertTrue(a instanceof ContentLuckyChoiceActivity);
        a.findViewById(R.id.luckyChoice_btn_generate).performClick();
        // Generating with no name typed only shows a toast naming the missing field.
        assertEquals(a.getString(R.string.msg_lucknumber_edit_dialog_check_name), Screens.toastText());
        ((EditText) a.findViewById(R.id.luckyChoice_edt_name)).setText("李雷");
        EditText birthday = a.findViewById(R.id.page_luckyChoice_birthday_txtBirthDay);
        // The date picker is opened by a raw touch-down at (5, 5) inside the field, and the picker
        // is then taken as the most recently shown dialog.
        birthday.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Dialog picker = ShadowDialog.getLatestDialog();
        textIn(picker.getWindow().getDecorView(), a.getString(R.string.btn_ok)).performClick();
        // Confirming the picker unchanged writes its initial date into the field in year-month-day
        // form.
        assertEquals("1980-1-1", birthday.getText().toString().trim());
        NumberChoiceTest.pause(600);
        a.findViewById(R.id.luckyChoice_btn_generate).performClick();
        // The lucky dialog is recognised as any dialog newer than the picker, polled every 500 ms
        // of idle time.
        NumberChoiceTest.await(() -> {
            Screens.idle(500);
            return ShadowDialog.getLatestDialog() != picker;
        });
        Dialog lucky = ShadowDialog.getLatestDialog();
        assertEquals("李雷", ((TextView) lucky.getWindow().getDecorView().findViewById(R.id.dialog_lucky_name)).getText().toString());
        // Generating also saves the plan on the server, with a positive score.
        JSONObject saved = localserver.LocalServer.list("luckyPlans").getJSONObject(0);
        assertTrue(saved.getDoubleValue("score") > 0);
        NumberChoiceTest.pause(600);
        a.findViewById(R.id.luckyChoice_btn_generate).performClick(); // the same name again in this issue
        // A second generate with the same name in the same issue is refused with a toast and no
        // new dialog, so the earlier lucky dialog is still used below.
        NumberChoiceTest.await(() -> {
            Screens.idle(300);
            return a.getString(R.string.msg_luckyChoice_luckyPlanRealnameExist).equals(Screens.toastText());
        });

        lucky.getWindow().getDecorView().findViewById(R.id.dialog_lucky_goLuckyFavorite).performClick();
        Activity favourites = Screens.next(a);
        android.view.View page = page(favourites, ContentLuckyListFragment.class);
        ListView list = page.findViewById(R.id.luckyFavorite_listView);
        NumberChoiceTest.await(() -> {
            Screens.idle(300);
            // Exactly one row is expected: the plan saved above.
            return list.getChildCount() == 1;
        });
        list.getChildAt(0).findViewById(R.id.luckylist_item_checkbox).performClick();
        // The row is checked first, and the cart is then expected to grow through the right
        // operation-bar button. The left button deletes the checked plan, which must empty both
        // the list and the server's luckyPlans.
        NumberChoiceTest.awaitCartGrowth(page, R.id.operationBar_rightButton);
        page.findViewById(R.id.operationBar_leftButton).performClick();
        NumberChoiceTest.await(() -> {
            Screens.idle(300);
            return list.getAdapter().getCount() == 0;
        });
        assertTrue(localserver.LocalServer.list("luckyPlans").isEmpty());

        // the favourites tab: a plan made on the manual choice screen is kept there
        ((ViewPager) favourites.findViewById(R.id.luckyFavorite_tab_viewPager)).setCurrentItem(1);
        android.view.View favouritePage = page(favourites, ContentFavoriteListFragment.class);
        favouritePage.findViewById(R.id.luckyFavorite_add).performClick();
        Activity manual = Screens.next(favourites);
        manual.findViewById(R.id.manual_choice_container_content_random).performClick();
        // A random pick followed by the right button saves the plan to the server and finishes the
        // manual screen.
        manual.findViewById(R.id.operationBar_rightButton).performClick();
        NumberChoiceTest.await(() -> {
            Screens.idle(300);
            return manual.isFinishing();
        });
        assertEquals(1, localserver.LocalServer.list("favoritePlans").size());
        // Robolectric does not pass results between activities by itself, so the manual screen's
        // result is handed to the favourites activity, after which its list shows the saved plan.
        shadowOf(favourites).receiveResult(manual.getIntent(), Activity.RESULT_OK, null);
        assertEquals(1, ((ListView) favouritePage.findViewById(R.id.luckyFavorite_listView)).getAdapter().getCount());
    }

    /**
     * Returns the view of the first fragment of the given class in the activity's support fragment
     * manager, or null if there is none. The activity must be a FragmentActivity, or the cast
     * throws.
     */
    private static android.view.View page(Activity pager, Class<?> type) {
        for (Fragment f : ((FragmentActivity) pager).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }
}
