/*
 * Opens a URL passed in intent extras in a WebView, with an optional title, zoom and close button.
 * onCreate reads the extras. With no URL nothing is bound or loaded; otherwise it binds views,
 * sets the initial button states and listeners, and calls loadPage. loadPage configures the
 * WebView, hands page events to LotteryWebViewClient, adds JsInterface for the page's scripts,
 * writes cookies for the game server's host and then loads. JsInterface passes login syncing to
 * ContentWebBaseActivity.JsBridge on the UI thread. onDestroy hides the WebView and delays its
 * cleanup by the zoom-controls timeout.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.account.OSAuthManager;
import app.common2.CommonUtils2;
import app.config2.AppContext;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.WebViewTitleView;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.LotteryWebViewClient;
import com.os.soft.osssq.utils.UrlHostParser;

import java.util.Calendar;

public class ContentWebViewActivity extends OSSsqBaseActivity {

    /**
     * Extra keys read in onCreate. Missing booleans default to displayTitle true,
     * displayCloseButton true and supportZoom false.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_SUPPORT_ZOOM = "supportZoom";
    public static final String EXTRA_DISPLAY_TITLE = "displayTitle";
    public static final String EXTRA_DISPLAY_CLOSE_BUTTON = "displayCloseButton";
    public static final String EXTRA_IMG_URL = "imgUrl";
    private String url;
    private boolean displayTitle;
    private boolean displayCloseButton;
    private String imgUrl;

    /**
     * 网页长连接加载类
     */
    WebView webView = null;

    /**
     * 进度框
     */
    private ProgressBar progressBar = null;

    /**
     * Created with the activity, so delayed work posted by onDestroy runs on the thread that built
     * the activity.
     */
    private Handler handler = new Handler();

    /**
     * 标题类
     */
    private WebViewTitleView titleView = null;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_webview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras, or with an empty URL, no views are bound and nothing loads.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString(EXTRA_TITLE);
            url = bundle.getString(EXTRA_URL);
            displayTitle = bundle.getBoolean(EXTRA_DISPLAY_TITLE, true);
            displayCloseButton = bundle.getBoolean(EXTRA_DISPLAY_CLOSE_BUTTON, true);
            boolean supportZoom = bundle.getBoolean(EXTRA_SUPPORT_ZOOM, false);
            imgUrl = bundle.getString(EXTRA_IMG_URL);
            if (!TextUtils.isEmpty(url)) {
                findViews();
                showControls();
                titleView.setTitle(title);
                setupListeners();

                loadPage(url, supportZoom);
            }

        }
    }

    private void setupListeners() {
        // Left goes back through the history, close finishes the activity, and right uses a
        // debounced handler.
        titleView.getLeftButton().setOnClickListener(new WebBackPressClickListener(this));
        titleView.getCloseButton().setOnClickListener(new WebViewFinishClickListener(this));
        titleView.getRightButton().setOnClickListener(new WebViewDebouncedClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cleanup of the WebView is not done here; it is only hidden now and handed to a runnable
        // that runs later.
        super.onDestroy();
        if (webView != null) {
            webView.setVisibility(View.GONE);
            // 等缩放控件超时后再处理WebView
            long time = ViewConfiguration.getZoomControlsTimeout();
            handler.postDelayed(new WebViewDestroyRunnable(this), time);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the history unless the current URL equals the net_work_not_available string;
        // in that case the activity handles back itself.
        if (webView != null && webView.canGoBack() && !webView.getUrl().equals(getString(R.string.net_work_not_available))) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 绑定控件.
     */
    private void findViews() {
        webView = (WebView) findViewById(R.id.pagewebview_webview);
        progressBar = (ProgressBar) findViewById(R.id.pagewebview_progressBar_common);
        titleView = (WebViewTitleView) findViewById(R.id.common_pagewebview_title);
        // The progress bar is styled as soon as it is bound, before loadPage shows it.
        LotteryViewStyler.styleLargeProgressBar(progressBar);
    }

    /**
     * Starting state: left and right buttons visible, close button GONE. LotteryWebViewClient
     * receives displayCloseButton for later pages.
     */
    private void showControls() {
        titleView.getRightButton().setVisibility(View.VISIBLE);
        titleView.getLeftButton().setVisibility(View.VISIBLE);
        titleView.getCloseButton().setVisibility(View.GONE);
    }

    private void loadPage(String url, boolean supportZoom) {
        // The page stays hidden behind the progress bar until the web client reveals it.
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setDomStorageEnabled(true); // 开启localStorage功能
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        /** 设置是否保存密码 */
        webView.getSettings().setSavePassword(false);
        /** 是否显示滚动条 */
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        /** 设置是否允许webview使用File协议 */
        webView.getSettings().setAllowFileAccess(true);
        /** 是否使用JavaScript调用手机相关的API */
        webView.getSettings().setJavaScriptEnabled(true);
        /** 设置缓存模式 **/
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        /** 是否支持缩放网页 **/
        if (supportZoom) {
            // Zoom is enabled only when the supportZoom extra is true; by default it stays off.
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // 设置初始化网页为远模式
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        /** 设置WebViewClient继承类 **/
        webView.setWebViewClient(new LotteryWebViewClient(this, webView, progressBar, titleView, displayCloseButton));
        /** 添加JSInterface接口 **/
        webView.addJavascriptInterface(new JsInterface(), getString(R.string.js_init_auth_external));
        /**
         * 设置cooikies，可共用登陆验证
         */
        CookieSyncManager.createInstance(this);

        CookieManager cookieManager = CookieManager.getInstance();

        // Cookies go to the game server's host, not to the loaded URL's host. Each lasts seven
        // days (Max-Age 604800 = 7 × 86400), and all are written before loadUrl so the first
        // request carries them.
        Calendar expiryTime = Calendar.getInstance();
        expiryTime.add(Calendar.DATE, 7);

        // The token cookie is written only for a logged-in user; eventChannel, channel and
        // registSource=1 are written either way.
        if (OSAuthManager.isLoggedIn()) {
            String token = "token=" + OSAuthManager.getCurrentUser().getToken() + ";" + "domain=" + UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl()) + ";"
                    + "expiry" + expiryTime.getTime().toGMTString() + ";" + "Max-Age=604800;" + "path=/";
            cookieManager.setCookie(UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl()), token);
        }

        String eventChannel = "eventChannel=" + "Ssq_Andriod" + ";" + "domain=" + UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl()) + ";"
                + "expiry" + expiryTime.getTime().toGMTString() + ";" + "Max-Age=604800;" + "path=/";
        cookieManager.setCookie(UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl()), eventChannel);

        String channel = "channel=" + AppContext.getChannel() + ";" + "domain=" + UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl()) + ";"
                + "expiry" + expiryTime.getTime().toGMTString() + ";" + "Max-Age=604800;" + "path=/";
        cookieManager.setCookie(UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl()), channel);

        String registSource = "registSource=" + 1 + ";" + "domain=" + UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl()) + ";"
                + "expiry" + expiryTime.getTime().toGMTString() + ";" + "Max-Age=604800;" + "path=/";
        cookieManager.setCookie(UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl()), registSource);

        CookieSyncManager.getInstance().sync();

        webView.loadUrl(url);
    }

    class JsInterface {

        final ContentWebViewActivity activity = ContentWebViewActivity.this;

        private JsInterface() {}

        @JavascriptInterface
        public void synchronousAuth(final String username, final String token) {
            // Empty values are dropped on the calling thread before any work is posted.
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(token))
                return;
            // Only a page on the app's own host may replace the saved login; the shared bridge
            // checks it on the UI thread, where the page's url may be read.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ContentWebBaseActivity.JsBridge.synchronousAuth(webView, username, token);
                }
            });
        }

        @JavascriptInterface
        public int getClientType() {
            // Always 1, the same value the base activity writes in its clientType cookie.
            return 1;
        }

        @JavascriptInterface
        public void finishPage() {
            // Closes this activity, which runs the delayed WebView cleanup in onDestroy.
            finish();
        }

        @JavascriptInterface
        public void toast(String content) {
            if (!TextUtils.isEmpty(content)) {
                CommonUtils2.showToast(content);
            }
        }

        @JavascriptInterface
        public boolean displayTitle() {
            // Echoes the displayTitle extra, true when it was not supplied.
            return displayTitle;
        }
        
        @JavascriptInterface
        public void share(String imgurl, String title, String content, String url) {
            // Sharing is posted to the UI thread with this interface as context.
            runOnUiThread(new ShareRunnable2(this, imgurl, title, content, url));
        }

    }

}
