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
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 17's jobs (part a), from the app's start: the award notice, the donation page. */
@RunWith(RobolectricTestRunner.class)
public class Issue17ScreensATest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void awardNoticeShowsTheIssueTheDrawAndTheWinningPlanWhenTheDrawArrives() throws Exception {
        Activity tabs = Screens.startToTabs();
        Screens.drainDatabase();
        Issue7CartTest.login();
        // A plan bought for the issue on sale, reported as the partner channels report a purchase: reds 1-6, blue 8.
        AtomicReference<CurrentGame> game = new AtomicReference<>();
        assertTrue(Screens.waitFor(() -> {
            CurrentGameHolder.fetch(r -> game.set(r.getData()), false);
            return game.get() != null && game.get().getIssue() > 0;
        }));
        BoughtPlan plan = new BoughtPlan();
        plan.setPlanNumbers(Issue7CartTest.plan(8, 1, 2, 3, 4, 5, 6).getPlanNumbers());
        plan.setCount(1);
        plan.setPlayCode(LotteryEnums.BetMode.DanShi);
        plan.setMultiple(1);
        plan.setFollowups(1);
        plan.setIssue(game.get().getIssue());
        plan.setSourceType(LotteryEnums.SourceType.Manual);
        plan.setChannel(LotteryEnums.LotteryChannel.Cai88);
        AtomicReference<Object> bought = new AtomicReference<>();
        SsqApi.insertBoughtPlan(Collections.singletonList(plan), bought::set);
        Issue7CartTest.await(bought);
        // The server draws that issue: reds 1-5 and 7, blue 8, so the plan wins the third prize.
        JSONArray draws = localserver.LocalServer.list("draws");
        JSONObject draw = (JSONObject) draws.getJSONObject(draws.size() - 1).clone();
        draw.put("id", draws.size() + 1);
        draw.put("issue", game.get().getIssue());
        draw.put("date", game.get().getDrawnDate().substring(0, 10));
        draw.put("reds", new JSONArray(Arrays.<Object>asList(1, 2, 3, 4, 5, 7)));
        draw.put("blue", 8);
        draws.add(draw);
        // The app gets the draw when the forecast tab is pulled down; the award notice opens.
        ((PullToRefreshView) tabs.findViewById(R.id.forecast_refreshView)).startHeaderRefresh();
        assertTrue(Screens.waitFor(() -> shadowOf(tabs).peekNextStartedActivity() != null));
        Activity notice = Screens.next(tabs);
        assertTrue(notice instanceof ContentAwardNotifyActivity);
        assertEquals(notice.getString(R.string.notifyTitle, game.get().getIssue()), text(notice, R.id.awardNotify_issue));
        SimpleBallPanel numbers = notice.findViewById(R.id.awardNotify_numberPanel);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 7), ReflectionHelpers.getField(numbers, "redNumbers"));
        assertEquals(Collections.singletonList(8), ReflectionHelpers.getField(numbers, "blueNumbers"));
        ViewGroup awards = notice.findViewById(R.id.awardNotify_awardContainer);
        TableRow row = (TableRow) ((TableLayout) awards.getChildAt(0)).getChildAt(0);
        assertEquals(notice.getString(R.string.lt_award_awarname3), ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals(notice.getString(R.string.lt_common_yuan, 3000), ((TextView) row.getChildAt(2)).getText().toString());
        assertEquals(notice.getString(R.string.awardNotify_total_money, NumberFormat.getInstance().format(3000)),
                ((TextView) awards.getChildAt(1)).getText().toString());
        // The trophy's animations end shown; the host draws no frames, so they are drawn as they end.
        for (int id : new int[]{R.id.awardNotify_anim_bg, R.id.awardNotify_anim_trophy, R.id.awardNotify_anim_light}) {
            Animation animation = notice.findViewById(id).getAnimation();
            Transformation end = new Transformation();
            animation.setStartTime(0);
            animation.getTransformation(animation.computeDurationHint(), end);
            assertEquals(1f, end.getAlpha(), 0f);
            notice.findViewById(id).clearAnimation();
        }
        Screens.picture(notice, "issue17-award-notice");
    }

    @Test
    public void thanksTipOpensTheDonationPageWhosePictureIsSavedToThePhotos() throws Exception {
        Activity settings = Issue10AccountTest.settings(Issue10AccountTest.myLottery(Screens.startToTabs()));
        settings.findViewById(R.id.setting_thanks).performClick();
        Activity thanks = Screens.next(settings);
        ViewPager pager = thanks.findViewById(R.id.thanks_viewpager);
        assertTrue(Screens.waitFor(() -> pager.getAdapter() != null));
        Screens.idle(100);
        Screens.picture(thanks, "issue17-thanks");
        View tip = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.thanks_donation_btn);
            tip = button.isShown() ? button : tip;
        }
        assertEquals(thanks.getString(R.string.thanks_donation), ((TextView) tip).getText().toString());
        tip.performClick();
        Activity donation = Screens.next(thanks);
        assertTrue(donation instanceof ContentDonationActivity);
        assertEquals(donation.getString(R.string.donation_title), text(donation, R.id.commontitle_txtTitle));
        Screens.picture(donation, "issue17-donation");
        // Tapping the picture offers to save it; saving puts it into the photos.
        donation.findViewById(R.id.donation_img).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Screens.idle(500);
        picture(popup.getContentView().getRootView(), "issue17-donation-save");
        // The host has no photo store: the first image stored in it is written here.
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        shadowOf(donation.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), photo);
        popup.getContentView().findViewById(R.id.donation_save_tophoto_save).performClick();
        assertFalse(popup.isShowing());
        ShadowContentResolver.InsertStatement saved = shadowOf(donation.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("myPhoto", saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        Bitmap picture = BitmapFactory.decodeByteArray(photo.toByteArray(), 0, photo.size());
        assertEquals(BitmapFactory.decodeResource(donation.getResources(), R.drawable.donation).getWidth(), picture.getWidth());
        assertEquals(donation.getString(R.string.donation_saved), Screens.toastText());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A popup's view drawn as Screens.picture draws a window. */
    static void picture(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
