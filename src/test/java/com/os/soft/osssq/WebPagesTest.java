/*
 * Robolectric tests of the web page screens: the charge mall screen must load the
 * server-configured URL, whose HTML fetched from the local server calls the bridge, and bridge
 * calls are replayed the way the page's script sends them, through prompt() into the
 * WebChromeClient. A second test calls the injected auth interface from pages on two URLs and
 * checks that only the page on the app's host logs the user in. `call` builds the JsPromptResult
 * by reflection and returns the answer the client sets on it.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.os.soft.osssq.activity.ContentIntegralChargeWebActivity;
import com.os.soft.osssq.activity.ContentLoginActivity;
import com.os.soft.osssq.activity.ContentWebViewActivity;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.account.OSAuthManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages come from the local server and their script's calls reach the page's bridge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** What the object the app injects sends through prompt() for a call, answered as the WebView would. */
    private static String call(WebView view, String json) throws Exception {
        // The one-element array holds the answer read back from the result.
        String[] answer = new String[1];
        // JsResult's receiver type is a nested interface reached by name; a proxy whose every
        // method returns null satisfies the constructor, so confirm or cancel calls do nothing.
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object r = java.lang.reflect.Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (p, m, a) -> null);
        // The JsPromptResult constructor is called through reflection with that receiver.
        JsPromptResult result = ReflectionHelpers.callConstructor(JsPromptResult.class,
                ReflectionHelpers.ClassParameter.from(receiver, r));
        WebChromeClient client = shadowOf(view).getWebChromeClient();
        // onJsPrompt must return true, meaning the client took the prompt; its reply is the string
        // result it set on the JsPromptResult.
        assertTrue(client.onJsPrompt(view, view.getUrl(), json, "", result));
        answer[0] = result.getStringResult();
        return answer[0];
    }

    @Test
    public void chargeMallPageFromTheServerReachesTheBridge() throws Exception {
        Activity tabs = Screens.registeredOnMyLottery("13911000005");
        tabs.findViewById(R.id.mylottery_balanceContainer).performClick();
        Activity balance = Screens.next(tabs);
        balance.findViewById(R.id.balance_integral_charge).performClick();
        Activity page = Screens.next(balance);
        assertTrue(page instanceof ContentIntegralChargeWebActivity);
        WebView view = (WebView) page.findViewById(R.id.pagewebview_webview);
        // The WebView's last loaded URL must be the charge mall URL from the server config.
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(app.config2.AppContext.ServerConfig.getChargeMallUrl(), url);
        String html;
        // The same page is fetched over HTTP from the local server and must call toast, login and
        // share through bridge().
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html.contains("bridge().toast(") && html.contains("bridge().login(") && html.contains("bridge().share("));

        // Each call's reply must contain 200, and the toast call must show its argument as a
        // toast.
        assertTrue(call(view, "{\"method\":\"toast\",\"args\":[\"hello from chargeMall.html\"]}").contains("200"));
        assertEquals("hello from chargeMall.html", Screens.toastText());
        assertTrue(call(view, "{\"method\":\"getVersionCode\",\"args\":[]}").contains("200"));
        Thread.sleep(550); // the bridge drops calls within 500 ms of the last one
        assertTrue(call(view, "{\"method\":\"share\",\"args\":[\"\",\"chargeMall\",\"shared\",\"" + url + "\"]}").contains("200"));
        // A second pause of 850 ms before the login call.
        Thread.sleep(850);
        // The login call starts the login screen while OSAuthManager still reports no login.
        assertTrue(call(view, "{\"method\":\"login\",\"args\":[\"" + url + "\"]}").contains("200"));
        assertFalse(OSAuthManager.isLoggedIn());
        assertEquals(ContentLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyAPageOnTheAppsHostMaySetTheLoginThroughTheBridge() throws Exception {
        // Each URL is opened in its own web view screen, and the auth interface is looked up under
        // the name held in js_init_auth_external.
        Screens.startToTabs();
        String[] urls = {"http://other.example/login.html", app.config2.AppContext.ServerConfig.getGameUrl()};
        for (String url : urls) {
            Activity page = Screens.show(new Intent(RuntimeEnvironment.getApplication(), ContentWebViewActivity.class)
                    .putExtra(ContentWebViewActivity.EXTRA_URL, url));
            WebView view = (WebView) page.findViewById(R.id.pagewebview_webview);
            Object bridge = shadowOf(view).getJavascriptInterface(page.getString(R.string.js_init_auth_external));
            // synchronousAuth is called by reflection with player1 and token1, as the page's
            // script would call it.
            ReflectionHelpers.callInstanceMethod(bridge, "synchronousAuth",
                    ReflectionHelpers.ClassParameter.from(String.class, "player1"),
                    ReflectionHelpers.ClassParameter.from(String.class, "token1"));
            Screens.idle(0);
            // Comparing references works because url is taken from the same array: the page on
            // another host must leave the user logged out, while the game URL page must log in
            // player1.
            if (url == urls[0]) {
                assertFalse(OSAuthManager.isLoggedIn());
            } else {
                assertEquals("player1", OSAuthManager.getCurrentUser().getUserName());
            }
        }
    }
}
