/*
 * Drives the app on a local server to check two screens reached from the start. The award test
 * logs in and records three bought plans for the issue on sale. It then appends a matching draw to
 * the server's draws list and pulls the forecast tab, so the app fetches the draw and opens the
 * award notice. The notice's issue, balls, prize rows, total and end-of-animation alpha are then
 * checked. The donation test goes from settings to the thanks pager and the donation page, and
 * saves the page's picture through Robolectric's content resolver. bought, text and picture are
 * helpers for these steps.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.activity.ContentAwardNotifyActivity;
import com.os.soft.osssq.activity.ContentDonationActivity;
import com.os.soft.osssq.business.CurrentGameHolder;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.CurrentGame;
import com.os.soft.osssq.utils.SsqApi;
import com.pelrimex.lottery.R;

import app.config2.LotteryEnums;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the app's start: the award notice, the donation page. */
@RunWith(RobolectricTestRunner.class)
public class AwardNoticeAndDonationTest {
    /**
     * Starts the local server once for the class; login, purchases and draws in both tests go
     * through it.
     */
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        // Closes the activities each test opened, so the next test starts from a fresh launch.
        Screens.closeAll();
    }

    @Test
    public void awardNoticeShowsTheIssueTheDrawAndTheWinningPlanWhenTheDrawArrives() throws Exception {
        Activity tabs = Screens.startToTabs();
        Screens.drainDatabase();
        CartTest.login();
        // Plans bought for the issue on sale, reported as the partner channels report a purchase:
        // 3 9 14 21 27 30 + 6 x1, the seven reds 3 9 14 21 27 31 33 + 12 x2 (7 bets) and a losing plan.
        AtomicReference<CurrentGame> game = new AtomicReference<>();
        // Calls fetch again on every round, so the latest answer wins; a missing game or a zero
        // issue keeps polling, and assertTrue fails if it never comes.
        assertTrue(Screens.waitFor(() -> {
            CurrentGameHolder.fetch(r -> game.set(r.getData()), false);
            return game.get() != null && game.get().getIssue() > 0;
        }));
        // Against the draw set up below (3 9 14 21 27 33 + 6), the first plan matches five reds
        // and the blue, for the 3000 row. The seven-red plan holds all six drawn reds: one of its
        // seven bets wins the second prize, 98765 x 2 = 197530. Its other six bets each miss one
        // red and the blue, giving the 2400 of the awarname4 entry at multiple 2. The last plan
        // matches nothing, so two rows are expected.
        List<BoughtPlan> plans = Arrays.asList(bought(game.get(), 1, 6, 3, 9, 14, 21, 27, 30),
                bought(game.get(), 2, 12, 3, 9, 14, 21, 27, 31, 33), bought(game.get(), 1, 16, 1, 2, 4, 5, 7, 8));
        AtomicReference<Object> bought = new AtomicReference<>();
        // insertBoughtPlan answers asynchronously; CartTest.await lets the main looper run until
        // the callback has stored its response.
        SsqApi.insertBoughtPlan(plans, bought::set);
        CartTest.await(bought);
        // The server draws that issue: 3 9 14 21 27 33 + 6, its second prize 98765 yuan a bet.
        JSONArray draws = localserver.LocalServer.list("draws");
        // Starts from a copy of the newest draw, so fields not set below keep a shape the app
        // already parses.
        JSONObject draw = (JSONObject) draws.getJSONObject(draws.size() - 1).clone();
        // One past the list's size, so ids keep counting up with the list.
        draw.put("id", draws.size() + 1);
        draw.put("issue", game.get().getIssue());
        // Keeps the first ten characters of the game's drawn date; a shorter string would make
        // substring throw.
        draw.put("date", game.get().getDrawnDate().substring(0, 10));
        draw.put("reds", new JSONArray(Arrays.<Object>asList(3, 9, 14, 21, 27, 33)));
        draw.put("blue", 6);
        // The draw's clone shares its nested arrays, so details is cloned too before index 1 is
        // replaced with level 2, one winner, 98765. The older draw keeps its own prize list.
        JSONArray details = (JSONArray) draw.getJSONArray("details").clone();
        details.set(1, localserver.LocalServer.o("level", 2, "count", 1, "amount", 98765));
        draw.put("details", details);
        // Adding to the list the server returned is how the new draw reaches the app on its next
        // fetch.
        draws.add(draw);
        // The app gets the draw when the forecast tab is pulled down; the award notice opens.
        ((PullToRefreshView) tabs.findViewById(R.id.forecast_refreshView)).startHeaderRefresh();
        // Waits for the notice to be started, not just for the refresh to end; Screens.next then
        // brings it up.
        assertTrue(Screens.waitFor(() -> shadowOf(tabs).peekNextStartedActivity() != null));
        Activity notice = Screens.next(tabs);
        assertTrue(notice instanceof ContentAwardNotifyActivity);
        assertEquals(notice.getString(R.string.notifyTitle, game.get().getIssue()), text(notice, R.id.awardNotify_issue));
        SimpleBallPanel numbers = notice.findViewById(R.id.awardNotify_numberPanel);
        // The panel keeps its balls in private fields, read by reflection; they must hold the
        // draw's numbers, not a plan's.
        assertEquals(Arrays.asList(3, 9, 14, 21, 27, 33), ReflectionHelpers.getField(numbers, "redNumbers"));
        assertEquals(Collections.singletonList(6), ReflectionHelpers.getField(numbers, "blueNumbers"));
        // Each winning plan has a row with its prizes and their money, multiples included.
        ViewGroup awards = notice.findViewById(R.id.awardNotify_awardContainer);
        TableLayout table = (TableLayout) awards.getChildAt(0);
        List<String> rows = new ArrayList<>();
        // Column 1 holds a plan's prize names and column 2 their money. A plan with several prize
        // levels joins them with blank lines, as the seven-red plan's two levels are.
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            rows.add(((TextView) row.getChildAt(1)).getText() + "|" + ((TextView) row.getChildAt(2)).getText());
        }
        // Sorted so the check does not depend on the order the notice adds plan rows; the expected
        // list is written in sorted order.
        Collections.sort(rows);
        assertEquals(Arrays.asList(notice.getString(R.string.lt_award_awarname3) + "|" + notice.getString(R.string.lt_common_yuan, 3000),
                notice.getString(R.string.lt_award_awarname2) + "\n\n" + notice.getString(R.string.lt_award_awarname4)
                        + "|" + notice.getString(R.string.lt_common_yuan, 197530) + "\n\n" + notice.getString(R.string.lt_common_yuan, 2400)), rows);
        // 202930 is 3000 + 197530 + 2400, grouped by the default locale's number format.
        assertEquals(notice.getString(R.string.awardNotify_total_money, NumberFormat.getInstance().format(202930)),
                ((TextView) awards.getChildAt(1)).getText().toString());
        // The trophy's animations end shown; the host draws no frames, so they are drawn as they end.
        for (int id : new int[]{R.id.awardNotify_anim_bg, R.id.awardNotify_anim_trophy, R.id.awardNotify_anim_light}) {
            Animation animation = notice.findViewById(id).getAnimation();
            Transformation end = new Transformation();
            // getTransformation takes an absolute time. With the start set to 0, asking at
            // computeDurationHint gives the state after the whole animation, offset and repeats
            // included.
            animation.setStartTime(0);
            animation.getTransformation(animation.computeDurationHint(), end);
            assertEquals(1f, end.getAlpha(), 0f);
            // Cleared so the picture below draws each view as it ends, not mid-animation.
            notice.findViewById(id).clearAnimation();
        }
        Screens.picture(notice, "award-notice");
    }

    @Test
    public void thanksTipOpensTheDonationPageWhosePictureIsSavedToThePhotos() throws Exception {
        // Opens the my-lottery tab and then settings through the account test's helpers.
        Activity settings = AccountAndSettingsTest.settings(AccountAndSettingsTest.myLottery(Screens.startToTabs()));
        settings.findViewById(R.id.setting_thanks).performClick();
        Activity thanks = Screens.next(settings);
        ViewPager pager = thanks.findViewById(R.id.thanks_viewpager);
        // The pager gets its adapter after the screen opens, so it is polled before any page is
        // read.
        assertTrue(Screens.waitFor(() -> pager.getAdapter() != null));
        Screens.idle(100);
        Screens.picture(thanks, "thanks-tip");
        View tip = null;
        // A ViewPager also keeps neighbouring pages as children; the loop keeps the last button
        // that is shown, which is the one on screen. If none is shown, tip stays null and the cast
        // below throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.thanks_donation_btn);
            tip = button.isShown() ? button : tip;
        }
        assertEquals(thanks.getString(R.string.thanks_donation), ((TextView) tip).getText().toString());
        tip.performClick();
        Activity donation = Screens.next(thanks);
        assertTrue(donation instanceof ContentDonationActivity);
        assertEquals(donation.getString(R.string.donation_title), text(donation, R.id.commontitle_txtTitle));
        Screens.picture(donation, "donation");
        // Tapping the picture offers to save it; saving puts it into the photos.
        donation.findViewById(R.id.donation_img).performClick();
        // The application's shadow tracks the latest PopupWindow shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Screens.idle(500);
        // Draws the root of the popup's content, so the whole popup window goes into the file.
        picture(popup.getContentView().getRootView(), "donation-save");
        // The host has no photo store: the first image stored in it is written here.
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // Registered before the save click, so the bytes written for that URI are kept in photo.
        shadowOf(donation.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), photo);
        popup.getContentView().findViewById(R.id.donation_save_tophoto_save).performClick();
        // Saving closes the popup before the insert is inspected.
        assertFalse(popup.isShowing());
        // The first insert is the photo entry: it targets the external images table and carries
        // the display name the page gives it.
        ShadowContentResolver.InsertStatement saved = shadowOf(donation.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("myPhoto", saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        Bitmap picture = BitmapFactory.decodeByteArray(photo.toByteArray(), 0, photo.size());
        // Decoding the written bytes and matching the drawable's width shows that the donation
        // picture itself was compressed into the stream.
        assertEquals(BitmapFactory.decodeResource(donation.getResources(), R.drawable.donation).getWidth(), picture.getWidth());
        assertEquals(donation.getString(R.string.donation_saved), Screens.toastText());
    }

    /** A single or multiple plan of the given issue, bought at the given multiple. */
    static BoughtPlan bought(CurrentGame game, int multiple, int blue, int... reds) {
        BoughtPlan plan = new BoughtPlan();
        // CartTest.plan is called twice, once for the numbers and once for the bet count it
        // computes; both calls build equal plans.
        plan.setPlanNumbers(CartTest.plan(blue, reds).getPlanNumbers());
        plan.setCount(CartTest.plan(blue, reds).getCount());
        // More than six reds makes a multiple bet (e.g. seven reds give seven bets); exactly six
        // make a single one.
        plan.setPlayCode(reds.length > 6 ? LotteryEnums.BetMode.FuShi : LotteryEnums.BetMode.DanShi);
        plan.setMultiple(multiple);
        plan.setFollowups(1);
        // Tied to the game's issue, so the draw the test adds for that issue settles it.
        plan.setIssue(game.getIssue());
        plan.setSourceType(LotteryEnums.SourceType.Manual);
        plan.setChannel(LotteryEnums.LotteryChannel.Cai88);
        return plan;
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the activity's layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A popup's view drawn as Screens.picture draws a window. */
    static void picture(View view, String name) throws Exception {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream does not create the
        // target/screens folder.
        File file = new File("target/screens/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
