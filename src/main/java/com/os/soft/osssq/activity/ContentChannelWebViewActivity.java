/*
 * Shows one web page inside the activity, set up from intent extras: a title, a URL, a zoom flag
 * and an optional channel code. onCreate adds a title fragment and binds the views. If a channel
 * code was passed, it styles a branded loading panel, and then loadWebPage configures the WebView
 * and starts the load through the nested WebClient. WebClient keeps the page hidden behind a
 * progress bar, with network images blocked, until the page finishes or fails. On failure it loads
 * the not-available string resource as a URL. Back presses step through the page history before
 * leaving, and onDestroy hides the view and tears it down later from a posted task.
 */
package com.os.soft.osssq.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RocketProgressBar;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

import java.util.HashMap;
import java.util.Map;

public class ContentChannelWebViewActivity extends OSSsqBaseActivity {
    public static final String TITLE_KEY = "title";

    public static final String URL_KEY = "url";
    public static final String SUPPORT_ZOOM_KEY = "supportZoom";
    /**
     * Callers must write the channel under this exact key, and as an int. onCreate reads it with
     * -1 as the marker for no channel.
     */
    public static final String CHANNEL_KEY = "Channel";

    WebView webView = null;
    private ProgressBar commonProgressBar = null;
    TitleFragment titleFragment;
    /**
     * Bound to the thread that constructs the activity. onDestroy uses it to post the delayed
     * WebView teardown.
     */
    private Handler handler = new Handler();
    /**
     * Set only in onCreate, when the title extra is null or empty. The methods shown here never
     * reset it.
     */
    boolean hasEmptyTitle = false;
    /**
     * Page titles keyed by URL. onPageStarted looks up the URL being loaded and shows its title
     * only when the stored value is non-empty.
     */
    Map<String, String> pageTitles = new HashMap<String, String>();
    int channelCode = 55892235;
    Handler messageHandler = new Handler( new WebViewMessageHandler(this));

    LinearLayout progressContainer;
    //火箭动画
    private ImageView ourLogo;
    private ImageView otherLogo;
    RocketProgressBar rocketProgressBar;
    private TextView loadingText;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_channel_webview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, or with an empty URL below, no views are bound and webView stays null.
        // That is why onBackPressed and onDestroy check it before use.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString(TITLE_KEY);
            String url = bundle.getString(URL_KEY);
            boolean supportZoom = bundle.getBoolean(SUPPORT_ZOOM_KEY, false);
            if (!TextUtils.isEmpty(url)) {
                if (TextUtils.isEmpty(title)) {
                    hasEmptyTitle = true;
                }
                titleFragment = new TitleFragment();
                titleFragment.setTitle(title);
                titleFragment.setCallback(new WebViewBackListener(this));
                // The title fragment is added before bindViews. Its back callback holds this
                // activity.
                addFragment(R.id.common_webview_titleContainer, titleFragment);
                bindViews();

                // -1 means the extra is absent. fromCode may still return null for an unknown
                // code, and applyChannelStyle ignores null.
                if(bundle.getInt(CHANNEL_KEY,-1) != -1){
                    applyChannelStyle(LotteryEnums.LotteryChannel.fromCode(bundle.getInt(CHANNEL_KEY,
                            -1)));
                }

                // Runs after applyChannelStyle. Both keep the WebView hidden until WebClient
                // reveals it.
                loadWebPage(url, supportZoom);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.setVisibility(View.GONE);
            // The view is hidden at once, but destruction waits for the platform zoom-controls
            // timeout. Built-in zoom controls turned on in loadWebPage get that time to go away
            // first.
            long delay = ViewConfiguration.getZoomControlsTimeout();
            handler.postDelayed(new WebViewDestroyTask(this), delay);

        }
    }


    @Override
    public void onBackPressed() {
        if (webView != null) {
            // The error page is loaded with the not-available string as its URL. When the current
            // URL matches it, the back press leaves the activity instead of returning to the page
            // that failed.
            if (webView.canGoBack() && !webView.getUrl().equals(getString(R.string.net_work_not_available))) {
                webView.goBack();
                return;
            }
        }
        super.onBackPressed();
    }


    /**
     * Must run before applyChannelStyle and loadWebPage, because both dereference these fields.
     */
    private void bindViews() {
        webView = (WebView) findViewById(R.id.webview_webview);
        commonProgressBar = (ProgressBar) findViewById(R.id.webview_progressBar_common);
        ourLogo = (ImageView) findViewById(R.id.webview_animation_our_logo);
        otherLogo = (ImageView) findViewById(R.id.webview_animation_other_logo);
        loadingText = (TextView) findViewById(R.id.webview_text);
        progressContainer = (LinearLayout) findViewById(R.id.webview_progressContainer);
        rocketProgressBar = (RocketProgressBar) findViewById(R.id.webview_animation_progressBar);
        LotteryViewStyler.styleLargeProgressBar(commonProgressBar);
    }

    /**
     * A null channel changes nothing, so only the plain progress bar shows. For any other channel
     * the panel becomes visible and both logos become squares of the same scaled side,
     * scaleInt(84). A channel outside the three cases keeps its layout-defined text and second
     * logo.
     */
    private void applyChannelStyle( LotteryEnums.LotteryChannel channel ){
        if(channel != null ){
            progressContainer.setVisibility(View.VISIBLE);
            //设置logo大小
            int ourLogoWidth = ScreenAdapter.getInstanceCached().scaleInt(84);
            ourLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ourLogo.getLayoutParams().width = ourLogoWidth;
            ourLogo.getLayoutParams().height = ourLogoWidth;
            ourLogo.setImageResource(R.drawable.ic_launcher);
            ((ViewGroup.MarginLayoutParams) ourLogo.getLayoutParams()).leftMargin = ConfigIds.getPadding24();
            ((ViewGroup.MarginLayoutParams) otherLogo.getLayoutParams()).rightMargin = ConfigIds.getPadding24();
            if(channel != null) {
                switch (channel) {
                    case ILeTou:
                        loadingText.setText(getString(R.string.rocket_progress_text_ailetou));
                        otherLogo.setImageResource(R.drawable.iletou_logo);
                        break;
                    case Cai88:
                        loadingText.setText(getString(R.string.rocket_progress_text_cai88));
                        otherLogo.setImageResource(R.drawable.cai88_logo);
                        break;
                    case YiCaiPiao:
                        loadingText.setText(getString(R.string.rocket_progress_text_yicaipiao));
                        otherLogo.setImageResource(R.drawable.yicai_logo);
                        break;
                    default:
                        break;
                }
            }
            otherLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            otherLogo.getLayoutParams().width = ourLogoWidth;
            otherLogo.getLayoutParams().height = ourLogoWidth;
            int dp = ConfigIds.getMargin32();
            ((ViewGroup.MarginLayoutParams) rocketProgressBar.getLayoutParams()).setMargins(dp,0,dp,0);
            loadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
            ((ViewGroup.MarginLayoutParams) loadingText.getLayoutParams()).setMargins(0, ConfigIds.getSpacing16(), 0, 0);

            // The page stays hidden behind the branded panel until onPageFinished or
            // onReceivedError makes it visible.
            webView.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the page and shows the spinner, then configures storage, caching and JavaScript. The
     * app cache limit is 1024 * 1024 * 8 = 8,388,608 bytes. Zoom settings change only when
     * supportZoom is true; otherwise the defaults stay.
     */
    private void loadWebPage(String url, boolean supportZoom) {
        webView.setVisibility(View.GONE);
        commonProgressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        webView.getSettings().setSavePassword(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        if (supportZoom) {
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

        // Both clients are set before loadUrl, so the first page's callbacks already reach them.
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.loadUrl(url);
    }

    private class WebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            Log.d(getClass().getSimpleName(), "WebKit开始加载网络路径" + url);
            // Network images are blocked for each page load. onPageFinished lifts the block.
            webView.getSettings().setBlockNetworkImage(true);
            commonProgressBar.setVisibility(View.VISIBLE);
            if (!pageTitles.isEmpty()) {
                if (!TextUtils.isEmpty(pageTitles.get(url))) {
                    titleFragment.setTitle(pageTitles.get(url));
                }

            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A finish callback with an empty URL leaves the spinner showing, images blocked and
            // the page hidden.
            if (!StringUtils.isEmpty(url)) {
                webView.getSettings().setBlockNetworkImage(false);
                commonProgressBar.setVisibility(View.GONE);
                if(webView.getVisibility() != View.VISIBLE)
                webView.setVisibility(View.VISIBLE);
                webView.requestFocus();
            }

        }

        @Override
        public void onReceivedError( WebView view, int error, String description, String failingUrl ) {
            super.onReceivedError(view, error, description, failingUrl);
            Log.w(getClass().getSimpleName(), "加载URL时出现错误，URL:" + failingUrl + "   error:" + error + "   description:"
                    + description);
            commonProgressBar.setVisibility(View.GONE);
            if(webView.getVisibility() != View.VISIBLE)
                webView.setVisibility(View.VISIBLE);
            // Loads the not-available string resource as the new URL. That load's own
            // onPageFinished then clears the loading state again, and onBackPressed compares
            // against the same string.
            webView.loadUrl(getString(R.string.net_work_not_available));
            webView.requestFocus();
        }

    }

}
