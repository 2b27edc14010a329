/*
 * Drives the app under Robolectric from launch through the discover tab, the achievement share
 * board and the settings feedback entry, against a local HTTP server started once for the class.
 * Each test reaches its screens through Screens and AccountAndSettingsTest helpers, moving to each
 * newly started activity with Screens.next. close shuts every activity after each test. page and
 * share are static helpers that tap an entry or a platform and report what came back, so other
 * tests can reuse them.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.os.soft.osssq.activity.ContentAchievementActivity;
import com.os.soft.osssq.activity.ContentFeedBackActivity;
import com.os.soft.osssq.activity.ContentWebViewActivity;
import com.os.soft.osssq.business.OSLoginImpl;
import com.os.soft.osssq.utils.ShareUtils;
import com.pelrimex.lottery.R;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;
import com.umeng.comm.ui.activities.FeedsActivity;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.fragment.FeedbackFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the app's start: the discover tab's entries, sharing, feedback. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * Runs once before any test because page checks that loaded URLs start with the
     * server.base.url system property, and it fetches them over HTTP.
     */
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    /**
     * Runs after each test, so the next one starts again from launch with no activity left open.
     */
    @After
    public void close() {
        Screens.closeAll();
    }

    /** Opens the web page entry and returns what the local server answers for the URL its web view loads. */
    static String page(Activity tabs, int entry) throws Exception {
        AccountAndSettingsTest.pause(600);
        tabs.findViewById(entry).performClick();
        Activity web = Screens.next(tabs);
        assertTrue(web instanceof ContentWebViewActivity);
        WebView view = (WebView) web.findViewById(R.id.pagewebview_webview);
        // Under Robolectric the web view only records the URL it was asked to load and fetches
        // nothing, so the URL is read back from the shadow.
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("server.base.url")));
        // onPageFinished is called by hand because no real load ever completes; the client is then
        // expected to show the web view and hide the progress bar, which the next two asserts
        // check.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        assertTrue(view.isShown());
        assertFalse(web.findViewById(R.id.pagewebview_progressBar_common).isShown());
        // The page body is fetched separately over HTTP from the same URL, and it must answer 200
        // with an HTML content type.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the input's start, so next() returns the whole body
            // as one token.
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void discoverEntriesOpenTheCommunityAndTheGameAndWelfarePages() throws Exception {
        // Tapping the community entry starts the feeds activity, which is already finishing, and
        // leaves the app's own login implementation installed in the community SDK's login
        // manager; the two other entries open web pages whose titles are checked.
        Activity tabs = Screens.startToTabs();
        ((RadioButton) tabs.findViewById(R.id.tab_discover)).performClick();
        // Gives the tab switch 100 ms of looper time before its entries are tapped.
        Screens.idle(100);
        tabs.findViewById(R.id.discover_feeds).performClick();
        Activity feeds = Screens.next(tabs);
        assertTrue(feeds instanceof FeedsActivity);
        assertTrue(feeds.isFinishing());
        assertTrue(LoginSDKManager.getInstance().getCurrentSDK() instanceof OSLoginImpl);
        assertTrue(page(tabs, R.id.discover_activity).contains("<title>活动</title>"));
        assertTrue(page(tabs, R.id.discover_welfare).contains("<title>福利</title>"));
    }

    @Test
    public void achievementShareGoesThroughTheBoardAndReportsTheResult() throws Exception {
        // Registers a user, opens the achievement list from my lottery and waits for rows, then
        // shares through the board at several platform indexes; the board item at an index is the
        // platform's name.
        Activity tabs = Screens.startToTabs();
        Screens.register("13800001201");
        AccountAndSettingsTest.myLottery(tabs);
        tabs.findViewById(R.id.mylottery_achievement).performClick();
        Activity achievements = Screens.next(tabs);
        assertTrue(achievements instanceof ContentAchievementActivity);
        ListView list = (ListView) achievements.findViewById(R.id.achievement_listView);
        AccountAndSettingsTest.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("WEIXIN_CIRCLE", share(achievements, 0));
        // In the test run the share ends cancelled, and the latest toast says so.
        assertEquals("分享取消了", Screens.toastText());
        // Sina shares the launcher icon; Tencent asks for authorisation first (a toast of its own), then shares.
        int toasts = ShadowToast.shownToastCount();
        assertEquals("SINA", share(achievements, 3));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("TENCENT", share(achievements, 4));
        // TENCENT adds two more toasts, so the count is 1 + 2 = 3 above the one taken before SINA.
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        assertEquals("分享取消了", Screens.toastText());
        // The share's own listener hears how it ended.
        Boolean[] finished = new Boolean[1];
        // A one-element array lets the lambda leave a result the test can read; if it stays null,
        // the listener never ran.
        ShareUtils.share(achievements, "shared", ShareUtils.buildDrawnDetailJson(1), ok -> finished[0] = ok);
        // The latest dialog is the board that ShareUtils.share opened, and its item 0 is picked
        // directly.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Screens.idle(0);
        // Boolean.FALSE rather than null shows the listener was called, with the failed outcome.
        assertEquals(Boolean.FALSE, finished[0]);
    }

    /** Taps the screen's share button and the board's platform at the index; returns the platform's name. */
    static Object share(Activity activity, int index) {
        AccountAndSettingsTest.pause(2100); // the same toast text twice within 2 s shows once
        activity.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idles the main looper so the board is fully shown before an item is clicked.
        Screens.idle(0);
        shadowOf(board).clickOnItem(index);
        // Idles again so the share's outcome and its toast are posted before the caller checks
        // them.
        Screens.idle(0);
        return board.getListView().getAdapter().getItem(index);
    }

    @Test
    public void feedbackOpensFromSettings() throws Exception {
        // The feedback screen must host a FeedbackFragment in its container, and that fragment's
        // conversation id argument must equal the default conversation of a new FeedbackAgent
        // built on the same activity.
        Activity settings = AccountAndSettingsTest.settings(AccountAndSettingsTest.myLottery(Screens.startToTabs()));
        settings.findViewById(R.id.setting_feedback).performClick();
        Activity feedback = Screens.next(settings);
        assertTrue(feedback instanceof ContentFeedBackActivity);
        FeedbackFragment shown = (FeedbackFragment) ((FragmentActivity) feedback).getSupportFragmentManager().findFragmentById(R.id.feedback_container);
        assertEquals(new FeedbackAgent(feedback).getDefaultConversation().getId(),
                shown.getArguments().getString(FeedbackFragment.BUNDLE_KEY_CONVERSATION_ID));
    }
}
