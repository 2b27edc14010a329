/*
 * Checks three screens reached from the app's start: the invited expert's page with the avatar
 * image browser, the promotion web page named by a start-up award, and the app recommend screen
 * opened by a pushed message. The tests run against the local server at a fixed screen size with
 * native graphics, so bitmaps have real pixels. The first test uploads a one-colour avatar, copies
 * its stored path onto an invited expert's server record, and then uses shows to tell the loaded
 * picture from a placeholder by its centre pixel. tap sends real touch events, and picture saves a
 * dialog window as a PNG the way screens are saved.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.toolbox.NetworkImageView;
import com.os.soft.osssq.activity.ContentAPPRecommendActivity;
import com.os.soft.osssq.activity.ContentExpertForecastHistoryActivity;
import com.os.soft.osssq.activity.ContentPromotionWebViewActivity;
import com.os.soft.osssq.activity.ContentSpecialInvitedExpertDetailActivity;
import com.os.soft.osssq.activity.OSSplashActivity;
import com.os.soft.osssq.pojo.AwardInfo;
import com.os.soft.osssq.utils.SsqApi;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.config2.AppContext;
import app.config2.LotteryEnums.RankingType;
import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invited expert's page and the image browser, the promotion page, the app recommend screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendPagesTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The uploaded avatar is filled with this one colour, so any pixel of the loaded image should
     * match it while a placeholder should not.
     */
    static final int AVATAR = Color.rgb(0x8D, 0x6E, 0x63);

    /** Whether the image view shows a picture of the colour (the uploaded avatar), not its placeholder. */
    static boolean shows(NetworkImageView view, int color) {
        Screens.idle(100); // the image loader hands its answers over in batches, 100 ms apart
        // No bitmap drawable means no picture has arrived yet or a placeholder of another kind is
        // shown, so the check fails and waitFor tries again.
        if (!(view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        // The centre pixel is used; for the 90×90 avatar that is (45, 45), and scaling a
        // one-colour PNG keeps that pixel at AVATAR.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == color;
    }

    /** A tap on the view as the finger gives it: down, then up. */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Both events land at (5, 5) inside the view and 50 ms apart, and they pass through
        // onTouchEvent and any touch listener, which performClick would bypass.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Screens.idle(0);
    }

    @Test
    public void theHistoryOpensTheInvitedExpertsPageAndTheAvatarItsImage() throws Exception {
        Activity tabs = Screens.startToTabs();
        String me = Screens.register("13800001701");
        Bitmap avatar = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        avatar.eraseColor(AVATAR);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        avatar.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The avatar goes up as Base64 of a lossless PNG, so the server's copy keeps AVATAR
        // exactly; the empty callback ignores the answer, and the wait below watches the server's
        // record instead.
        SsqApi.requestSetImage(com.os.soft.osssq.utils.Base64Codec.encode(png.toByteArray()), r -> { }); // as the profile screen sends it
        assertTrue(Screens.waitFor(() -> !LocalServer.users().getJSONObject(me).getString("image").isEmpty()));
        JSONObject laoZhou = LocalServer.users().values().stream().map(u -> (JSONObject) u)
                .filter(u -> "红星老周".equals(u.getString("nickname"))).findFirst().get();
        // The invited expert gets the same stored image path as the new user, so the expert's
        // avatar is known to be AVATAR.
        laoZhou.put("image", LocalServer.users().getJSONObject(me).getString("image"));

        ((RadioButton) tabs.findViewById(R.id.tab_expert_forecast)).performClick();
        Screens.idle(100);
        ListView invited = ExpertRankingTest.page(tabs, RankingType.SpeciallyInvited);
        assertTrue(Screens.waitFor(() -> ExpertForecastsTest.row(invited, "红星老周") >= 0));
        // The row for the expert is built from the adapter with no recycled view, and its avatar
        // is clicked to start the forecast history.
        invited.getAdapter().getView(ExpertForecastsTest.row(invited, "红星老周"), null, invited).findViewById(R.id.expert_ava).performClick();
        Activity history = Screens.next(tabs);
        assertTrue(history instanceof ContentExpertForecastHistoryActivity);
        ListView forecasts = (ListView) history.findViewById(R.id.expert_ranking_container_list);
        // More than one row is awaited so the history's forecasts have loaded before the badge is
        // checked and tapped.
        assertTrue(Screens.waitFor(() -> forecasts.getAdapter() != null && forecasts.getAdapter().getCount() > 1));
        ImageView badge = (ImageView) history.findViewById(R.id.expert_history_invited_expert_image);
        assertTrue(badge.isShown());
        tap(badge);
        Activity page = Screens.next(history);
        assertTrue(page instanceof ContentSpecialInvitedExpertDetailActivity);
        assertTrue(Screens.waitFor(() -> text(page, R.id.expert_recommend_expert_nick_name).length() > 0));
        assertEquals("红星老周", text(page, R.id.expert_recommend_expert_nick_name));
        // The recommend reason and intro are compared with the expertDetail fields of the server
        // record.
        assertEquals(laoZhou.getJSONObject("expertDetail").getString("title"), text(page, R.id.expert_recommend_reason));
        assertEquals(laoZhou.getJSONObject("expertDetail").getString("content"), text(page, R.id.expert_recommend_expert_intro));
        assertEquals(page.getString(R.string.expert_recommend_intro), text(page, R.id.expert_recommend_expert_intro_indicator));
        LinearLayout articles = (LinearLayout) page.findViewById(R.id.expert_recommend_expert_writings_container);
        assertEquals(laoZhou.getJSONArray("expertArticles").getJSONObject(0).getString("name"), ((TextView) articles.getChildAt(0)).getText().toString());
        assertTrue(page.findViewById(R.id.expert_recommend_avatar).isShown());
        assertTrue(Screens.waitFor(() -> shows((NetworkImageView) page.findViewById(R.id.expert_recommend_avatar), AVATAR)));
        Screens.picture(page, "invited_expert");

        Screens.backTo(history);
        Screens.picture(history, "invited_expert_history"); // its forecasts' balls: hollow, the digits in the ball colour
        history.findViewById(R.id.expert_ava).performClick();
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing());
        NetworkImageView image = (NetworkImageView) browser.findViewById(R.id.imageBrower_image);
        // The browser asks for the SSO server's base URL followed by the image path stored on the
        // server record.
        assertEquals(AppContext.ServerConfig.getSsoServerUrl() + laoZhou.getString("image"), image.getImageURL());
        assertTrue(Screens.waitFor(() -> shows(image, AVATAR)));
        picture(browser.getWindow().getDecorView(), "image_browser");
    }

    @Test
    public void anAwardNamedAtTheStartOpensThePromotionPageWithTheServersPage() throws Exception {
        AwardInfo award = new AwardInfo();
        award.setHaveAward(true);
        award.setUrl(AppContext.ServerConfig.getGameUrl());
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The award rides on the launcher intent as the AwardInfo extra, as it would on a real
        // start.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("AwardInfo", award);
        Activity splash = Screens.show(start);
        // The 3100 ms of idle time take the splash past its wait, so it starts the tabs, which
        // then start the promotion page.
        Screens.idle(3100);
        Activity tabs = Screens.next(splash);
        Activity page = Screens.next(tabs);
        assertTrue(page instanceof ContentPromotionWebViewActivity);
        WebView view = (WebView) page.findViewById(R.id.page_promotion_webview);
        assertEquals(award.getUrl(), shadowOf(view).getLastLoadedUrl());
        String html;
        // The page is fetched directly as well, to show that the server really serves HTML at the
        // award's URL.
        try (InputStream in = new URL(award.getUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.startsWith("<!DOCTYPE html>"));
        // the host has no web engine: the page's end is told to the app's client as a WebView tells it
        shadowOf(view).getWebViewClient().onPageFinished(view, award.getUrl());
        assertTrue(view.isShown());
        Screens.picture(page, "promotion");
    }

    @Test
    public void aPushedMessageOpensTheAppRecommendScreenWithItsEmptyList() throws Exception {
        // The message_name extra names the screen to open after the start, and message_content
        // carries the message text.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), OSSplashActivity.class)
                .putExtra("message_name", ContentAPPRecommendActivity.class.getName())
                .putExtra("message_content", "精选应用推荐");
        Activity splash = Screens.show(push);
        Screens.idle(3100);
        // The splash starts the tabs, and the tabs start the named screen, hence two steps.
        Activity apps = Screens.next(Screens.next(splash));
        assertTrue(apps instanceof ContentAPPRecommendActivity);
        ListView list = (ListView) apps.findViewById(R.id.appRecommand_listview);
        ViewGroup empty = (ViewGroup) apps.findViewById(R.id.appRecommand_emptyView);
        // The list must have the empty view attached and showing, which happens once the empty
        // answer has come back.
        assertTrue(Screens.waitFor(() -> list.getEmptyView() == empty && empty.isShown()));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(apps.getString(R.string.appRecommand_nodata), Screens.findText(empty));
        Screens.picture(apps, "app_recommend");
    }

    /** A picture of a dialog's window, as Screens.picture draws an activity's. */
    static void picture(View root, String name) throws Exception {
        // Each side is at least 1, because Bitmap.createBitmap throws on a zero width or height,
        // as it would for a dialog window that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        java.io.File file = new java.io.File("target/screens/" + name + ".png");
        // The target/screens folder is created if needed so the PNG can be written on a fresh
        // build.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
