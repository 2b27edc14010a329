/*
 * Shows one web page, named by the subclass's getUrl(), in a WebView with a title bar, a progress
 * bar and a JavaScript bridge. onCreate finishes at once when the URL is empty. Otherwise it binds
 * views, configures the WebView, writes cookies for the page's host, loads the page and lets
 * subclasses wire the title buttons. PageWebClient switches the progress bar, image blocking,
 * title and button visibility as pages load. JsBridge's static methods share static state with the
 * activity: the lastClick debounce, the isPay flag, the pending UnionPay callback and pendingUrl.
 * Login results (code 1) resync cookies and reload pendingUrl, and every other result code goes to
 * handlePayResult.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.account.ActivityNavigator;
import app.account.OSAuthManager;
import android.support.annotation.NonNull;
import app.common2.CommonUtils2;
import app.common2.StringUtils;
import app.config2.AppContext;
import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.components.WebViewTitleView;
import com.os.soft.osssq.utils.AlipayHelper;
import com.os.soft.osssq.utils.JsCallback;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.PayUtils;
import com.os.soft.osssq.utils.ShareUtils;
import com.os.soft.osssq.utils.UrlHostParser;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 如果需要webview相关属性的设置与初始化出现定制情况，可以直接继承该类来实现，
 * 属性设置可以简单的:<br>
 * 覆盖{@link getUrl()} 参数<br>
 * 使用{@link setupLeftButton(Button l)}、{@link setupRightButton(Button l)}、
 * {@link setupCloseButton(Button l)}以便实现定制按钮提示 <br>
 */
public abstract class ContentWebBaseActivity extends OSSsqBaseActivity {

    /**
     * 登录界面请求
     */
    private static final int requestLogin = 1;

    /**
     * 待加载的页面
     */
    private static String pendingUrl = null;

    /**
     * webView 容器
     */
    private RelativeLayout container;

    /**
     * 网页长连接加载类
     */
    protected WebView webView = null;

    /**
     * 进度框
     */
    private ProgressBar progressBar = null;

    /**
     * 标题类
     */
    WebViewTitleView titleView = null;

    /**
     * 首次进页面控制标识
     */
    boolean firstLoad = true;

    /**
     * Titles keyed by exact page URL. onPageStarted shows the entry for the URL being loaded, and
     * a URL with no non-empty entry keeps the current title.
     */
    Map<String, String> pageTitles = new HashMap<String, String>();

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_webview);
    }

    /**
     * 实现左按钮控制逻辑
     */
    protected void setupLeftButton(Button l) {
        // By default the left button is left as the layout made it; subclasses override this to
        // attach their own handling.
        return;
    }

    /**
     * 实现右按钮控制逻辑
     */
    protected void setupRightButton(Button l) {
        // By default the right button is left untouched; onPageFinished still shows or hides it by
        // URL.
        return;
    }

    /**
     * 实现模态关闭控制逻辑 WebView出现页面历史时能返回,所以默认无页面历史时关闭按钮不可见
     */
    protected void setupCloseButton(Button l) {
        // The close button only finishes the activity; whether it is visible is decided in
        // onPageFinished from the WebView history.
        l.setOnClickListener(new WebBaseFinishClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getUrl() is asked before any view is bound, so the subclass must answer from state it
        // already has; with no URL the activity closes and none of the setup below runs.
        if (StringUtils.isEmpty(getUrl())) {
            finish();
            return;
        }

        // findViews must come first, because initProgressBar, setupWebView and the button hooks
        // all dereference the fields it fills.
        findViews();
        initProgressBar();
        setupWebView();

        // The button hooks run after setupWebView, so overrides see the title already set from
        // getPageTitle().
        setupLeftButton(titleView.getLeftButton());
        setupRightButton(titleView.getRightButton());
        setupCloseButton(titleView.getCloseButton());

    }

    private void initProgressBar() {
        LotteryViewStyler.styleLargeProgressBar(progressBar);
    }

    private void setupWebView() {
        // The page stays hidden behind the progress bar until onPageFinished or onReceivedError
        // makes it visible.
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        webView.setFocusable(true);
        webView.getSettings().setDomStorageEnabled(true); // 开启localStorage功能
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MiB application cache limit.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        /** 设置是否保存密码 */
        webView.getSettings().setSavePassword(false);
        /** 是否显示滚动条 */
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        /** 设置显示速度 */
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        /** 设置是否允许webview使用File协议 */
        webView.getSettings().setAllowFileAccess(true);
        /** 是否使用JavaScript调用手机相关的API */
        webView.getSettings().setJavaScriptEnabled(true);
        /** 设置缓存模式 **/
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // PageWebClient drives the progress bar, title and title-button state for every
        // navigation.
        webView.setWebViewClient(new PageWebClient());
        // The JsBridge class is handed to the chrome client under the name mallObj, together with
        // this activity.
        webView.setWebChromeClient(new WebTitleChromeClient(this, "mallObj", JsBridge.class));
        // Cookies are written before loadUrl so the first request for the page already carries
        // them.
        syncCookies();
        /* 页面指向处理 */
        webView.loadUrl(getUrl());
        titleView.setTitle(getPageTitle());
        // The flag is cleared once the initial load has been requested.
        firstLoad = false;
    }

    /**
     * Writes up to four cookies for the host parsed from getUrl(): token (only when logged in),
     * channel, clientType=1 and registSource=1. Each has Max-Age 604800 seconds (7 × 86400, seven
     * days), matching expiryTime. Runs at setup and again after a successful login, so a new token
     * reaches the page.
     */
    private void syncCookies() {
        /**
         * 设置cooikies，可共用登陆验证
         */
        CookieSyncManager.createInstance(this);

        // CookieSyncManager.createInstance above must run before the getInstance().sync() call at
        // the end, which otherwise throws IllegalStateException.
        CookieManager cookieManager = CookieManager.getInstance();

        Calendar expiryTime = Calendar.getInstance();
        expiryTime.add(Calendar.DATE, 7);

        // Without a logged-in user no token cookie is written; the other three cookies are written
        // either way.
        if (OSAuthManager.isLoggedIn()) {
            String strcookie = "token=" + OSAuthManager.getCurrentUser().getToken() + ";" + "domain="
                    + UrlHostParser.parseHost(getUrl()) + ";" + "expiry" + expiryTime.getTime().toGMTString() + ";"
                    + "Max-Age=604800;" + "path=/";
            cookieManager.setCookie(UrlHostParser.parseHost(getUrl()), strcookie);
        }

        String channel = "channel=" + AppContext.getChannel() + ";" + "domain="
                + UrlHostParser.parseHost(getUrl()) + ";" + "expiry" + expiryTime.getTime().toGMTString() + ";"
                + "Max-Age=604800;" + "path=/";
        cookieManager.setCookie(UrlHostParser.parseHost(getUrl()), channel);

        String clientType = "clientType=" + 1 + ";" + "domain=" + UrlHostParser.parseHost(getUrl())
                + ";" + "expiry" + expiryTime.getTime().toGMTString() + ";" + "Max-Age=604800;" + "path=/";
        cookieManager.setCookie(UrlHostParser.parseHost(getUrl()), clientType);

        String registSource = "registSource=" + 1 + ";" + "domain=" + UrlHostParser.parseHost(getUrl())
                + ";" + "expiry" + expiryTime.getTime().toGMTString() + ";" + "Max-Age=604800;"
                + "path=/";
        cookieManager.setCookie(UrlHostParser.parseHost(getUrl()), registSource);

        CookieSyncManager.getInstance().sync();
    }

    /**
     * Read many times (onCreate, syncCookies, onPageFinished), so it should keep returning the
     * same value; the cookie host and the right-button check both depend on it.
     */
    protected abstract String getUrl();

    /**
     *
     * @return The title of the web-page
     */
    @NonNull
    protected abstract String getPageTitle();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 is the login request opened by JsBridge.login; after a successful login the new
        // token is pushed into cookies and the page saved in pendingUrl is reloaded.
        if (requestCode == requestLogin) {
            if (resultCode == RESULT_OK && webView != null) {
                syncCookies();
                webView.loadUrl(pendingUrl);
            }
        } else {
            // Every other request code is treated as a possible payment result; handlePayResult
            // ignores data it cannot parse.
            handlePayResult(data);
        }
    }

    /**
     * 网页跳转回调
     */
    private class PageWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d(getClass().getSimpleName(), "WebKit开始加载网络路径" + url);

            // Network images are blocked while a page loads and unblocked in onPageFinished.
            webView.getSettings().setBlockNetworkImage(true);
            progressBar.setVisibility(View.VISIBLE);
            // 如果有相应关联则显示相应的页面标题，没有则使用用户的
            if (pageTitles.isEmpty() == false && !TextUtils.isEmpty(pageTitles.get(url))) {
                titleView.setTitle(pageTitles.get(url));
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // An empty URL returns early, leaving the progress bar, image blocking and buttons as
            // they were.
            if (StringUtils.isEmpty(url)) {
                return;
            }
            webView.getSettings().setBlockNetworkImage(false);
            progressBar.setVisibility(View.GONE);
            if (webView.getVisibility() != View.VISIBLE) {
                webView.setVisibility(View.VISIBLE);
            }
            if (url.indexOf(getUrl()) != -1) {
                if (!titleView.getRightButton().isShown()) {
                    titleView.getRightButton().setVisibility(View.VISIBLE);
                }
            } else {
                if (titleView.getRightButton().isShown()) {
                    titleView.getRightButton().setVisibility(View.INVISIBLE);
                }
            }
            // The close button is shown only while there is history to go back through; with none
            // it is GONE.
            if (null != titleView) {
                if (webView.canGoBack()) {
                    if (!titleView.getCloseButton().isShown()) {
                        titleView.getCloseButton().setVisibility(View.VISIBLE);
                    }
                } else {
                    if (titleView.getCloseButton().isShown()) {
                        titleView.getCloseButton().setVisibility(View.GONE);
                    }
                }
            }
            webView.loadUrl("javascript:function(e){}");
            webView.requestFocus();// 支持输入
        }

        /**
         * On a load error the view is revealed and the bundled error page replaces the failed one.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.w(getClass().getSimpleName(), "加载URL时出现错误，URL:" + failingUrl + "   error:" + errorCode
                    + "   description:" + description);
            progressBar.setVisibility(View.GONE);
            if (webView.getVisibility() != View.VISIBLE) {
                webView.setVisibility(View.VISIBLE);
            }
            webView.loadUrl("file:///android_asset/html/netError.html");
            webView.requestFocus();// 支持输入
        }

    }

    @Override
    protected void onDestroy() {
        // These statics outlive the activity, so they are reset here. Clearing isPay lets a later
        // page start a new payment, and clearing pendingUrl drops any redirect that was never
        // used.
        JsBridge.isPay = false;
        pendingUrl = null;
        // The WebView is detached from its container before destroy() is called on it.
        if (webView != null && container != null) {
            container.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history, except when the error page is showing; then the activity
        // handles back itself.
        if (webView != null && webView.canGoBack() && !webView.getUrl().equals("file:///android_asset/html/netError.html")) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 绑定控件.
     */
    private void findViews() {
        container = (RelativeLayout) findViewById(R.id.pagewebview_container);
        webView = (WebView) findViewById(R.id.pagewebview_webview);
        progressBar = (ProgressBar) findViewById(R.id.pagewebview_progressBar_common);
        titleView = (WebViewTitleView) findViewById(R.id.common_pagewebview_title);
    }

    /**
     * js方法交互处理类
     */
    static class JsBridge {

        /**
         * One timestamp is shared by toast, share, alipayDeal, unionPay, login and confirm. For
         * example, a toast at t=0 makes a share at t=300 ms return without sharing.
         */
        private static long lastClick = 0;
        /**
         * Holds the callback from the latest unionPay call until handlePayResult invokes it and
         * clears it.
         */
        private static JsCallback unionPayjsCallback;
        /**
         * True while a payment is in progress; alipayDeal and unionPay refuse new payments while
         * it is set. handlePayResult and onDestroy clear it.
         */
        static boolean isPay = false;
        
        public static void toast(WebView webview,String msg){
            // Calls within 500 ms of the last bridge action are dropped.
            if (System.currentTimeMillis() - lastClick < 500L) {
                return;
            }
            lastClick = System.currentTimeMillis();
            if (!TextUtils.isEmpty(msg)) {
                CommonUtils2.showToast(msg);
            }
        }
        
        
        
        /**
         * 同步登陆授权
         * 
         * @param username
         *            用户名
         * @param token
         *            授权码
         */
        public static void synchronousAuth(WebView webview, String username, String token) {
            // The login is replaced only when the calling page's host equals the host of the site
            // URL and both values are non-empty. The saved User carries just the token and the
            // user name.
            String pageUrl = webview.getUrl();
            if (pageUrl == null || !UrlHostParser.parseHost(AppContext.ServerConfig.getSiteUrl()).equals(UrlHostParser.parseHost(pageUrl)))
                return;
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token))
                return;
            User user = new User();
            user.setToken(token);
            user.setUserName(username);
            OSAuthManager.saveUser(user);
        }

        /**
         * 是否显示标题
         * 
         * @return 总是返回true
         */
        public static boolean displayTitle(WebView webview) {
            return true;
        }

        /**
         * 图片分享
         */
        public static void share(WebView webview, String imgurl, String title, String content, String url) {
            if (System.currentTimeMillis() - lastClick < 500L) {
                return;
            }
            lastClick = System.currentTimeMillis();

            ShareUtils.share(AppContext.currentActivity, imgurl, title, content, url);
        }

        /**
         * 调用alipay接口
         * 
         * @param token
         *            签名串, 在外层页面获取
         * @param trade
         *            交易字符串
         * @return 0-- 可正常交易 1-- 出现支付方式出错 2-- 接口检测提示（即支付中）
         */
        public static int pay(WebView webview, String token, String trade) {
            // Forwards the token as the payment string to alipayDeal, with no JS callback.
            return alipayDeal(webview, token);
        }

        /**
         * 调用alipay接口
         * 
         * @param paystring
         *            要支付的钱
         * @param callback
         *            回调接口
         * @return 0-- 可正常交易 1-- 出现支付方式出错 2-- 接口检测提示（即支付中）
         */
        public static int alipay(WebView webview, String paystring, JsCallback callback) {
            return alipayDeal(webview, paystring, callback);
        }

        /**
         * 实际的逻辑
         */
        private static int alipayDeal(WebView webview, String paystring, JsCallback... callbacks) {

            // Returns 1 for an empty payment string. It returns 2 within 1000 ms of the last
            // bridge action or while isPay is set. Otherwise it marks isPay, starts the Alipay
            // flow on the current activity and returns 0.
            if (!TextUtils.isEmpty(paystring)) {
                if (System.currentTimeMillis() - lastClick < 1000L || isPay) {
                    return 2;
                }
                lastClick = System.currentTimeMillis();
                isPay = true;
                AlipayHelper.pay(AppContext.currentActivity, paystring, new WebPayResultCallback(callbacks, webview));
                return 0;
            }

            return 1;
        }

        /**
         * 银联交易
         */
        public static int unionPay(WebView webview, String paystring, JsCallback unionpayCallback) {
            // The callback is stored before any check, so it replaces the earlier one even when
            // this call then returns 1 or 2.
            unionPayjsCallback = unionpayCallback;
            if (!TextUtils.isEmpty(paystring)) {
                if (System.currentTimeMillis() - lastClick < 1000L || isPay) {
                    return 2;
                }
                lastClick = System.currentTimeMillis();
                isPay = true;
                // The result is expected back through onActivityResult, where any code other than
                // 1 is passed to handlePayResult.
                PayUtils.startPay(AppContext.currentActivity, paystring);
                return 0;
            }
            return 1;
        }

        /**
         * 跳转到登陆页
         * 
         * @param redirectPageUrl
         *            返回的url
         */
        public static void login(WebView webview, String redirectPageUrl) {
            // pendingUrl is updated before the debounce check, so even a dropped call changes the
            // page reloaded after login.
            pendingUrl = redirectPageUrl;
            if (System.currentTimeMillis() - lastClick < 800L) {
                return;
            }
            lastClick = System.currentTimeMillis();

            // The saved user is cleared before the login screen opens. Request code 1 matches the
            // requestLogin branch of onActivityResult.
            OSAuthManager.clearUser();
            ActivityNavigator.openLoginJustFinish(webview.getContext(), requestLogin);

        }

        /**
         * 登陆授权检测
         * 
         * @return True -- 已经登陆授权 False -- 还未登陆
         */
        public static boolean isAuthorizationReady(WebView webview) {
            // Reports only the app's saved login state, not anything held by the page.
            return OSAuthManager.isLoggedIn();
        }

        /**
         * js调用确认对话框
         * 
         * @param prompt
         *            显示内容
         * @param callback
         *            回调接口
         */
        public static void confirm(WebView webview, String prompt, JsCallback callback) {

            if (System.currentTimeMillis() - lastClick < 800L) {
                return;
            }
            lastClick = System.currentTimeMillis();

            // post queues the dialog onto the WebView's UI thread; the callback receives the
            // user's answer.
            webview.post(new JsConfirmDialogRunnable(prompt, callback));

        }

        /**
         * 获取apk版本号.
         * 
         * @return 版本号
         */
        public static int getVersionCode(WebView webview) {
            return AppContext.getVersionCode();
        }
    }

    /**
     * 统一处理支付回调结果.
     * 
     * @param resultData
     *            The result data
     * @return 是否成功解析了结果
     */
    private boolean handlePayResult(Intent resultData) {
        // A null parse means the data was not a payment result: nothing changes and false is
        // returned. Otherwise isPay is cleared, the message is shown, the UnionPay callback gets 0
        // on SUCCESS or 1 on any other result, and the callback is then dropped so it fires only
        // once.
        PayUtils.PayResult result = PayUtils.parseResult(resultData);
        if (result != null) {
            JsBridge.isPay = false;
            if (result == PayUtils.PayResult.SUCCESS) {
                CommonUtils2.showToast(result.message);
                try {
                    if (JsBridge.unionPayjsCallback != null) {
                        JsBridge.unionPayjsCallback.invoke(new Object[]{0});
                    }
                } catch (JsCallback.JsCallbackException e) {
                    e.printStackTrace();
                }

            } else {
                CommonUtils2.showToast(result.message);
                try {
                    if (JsBridge.unionPayjsCallback != null) {
                        JsBridge.unionPayjsCallback.invoke(new Object[]{1});
                    }
                } catch (JsCallback.JsCallbackException e) {
                    e.printStackTrace();
                }
            }

            JsBridge.unionPayjsCallback = null;
            return true;
        }
        return false;
    }
}
