/*
 * Runs a purchase on a third-party lottery site inside a WebView and records what was bought.
 * onCreate reads the plans, multiple, follow-up count and channel from the Intent, and finishes at
 * once if the plans or channel are missing. It then picks a channel-specific buy adapter, styles
 * the progress screen and loads the URL that adapter builds. The page reports a completed purchase
 * through the JavaScript bridge "confirm_buy_external". The bridge sets RESULT_BOUGHT, turns the
 * reported data into bought plans and uploads them when the user is logged in.
 */
package com.os.soft.osssq.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.OSAuthManager;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;
import app.lottery.buy.AiLeTouLotteryBuyAdapter;
import app.lottery.buy.BaseLotteryBuyAdapter;
import app.lottery.buy.Cai88LotteryBuyAdapter;
import app.lottery.buy.YiCaiPiaoBuyAdapter;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RocketProgressBar;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.SsqApi;

import java.io.Serializable;
import java.util.List;

/**
 * 第三方购买界面
 */
public class ContentThirdPartyBuyActivity extends OSSsqBaseActivity {
    public static final String TAG = "ContentThirdPartyBuyActivity";

    /**
     * Intent参数名字：要购买的方案集合
     */
    public static final String EXTRA_PLANS = "plans";
    /**
     * Intent参数名字：购买倍数
     */
    public static final String EXTRA_MULTIPLE = "multiple";
    /**
     * Intent参数名字：购买期数
     */
    public static final String EXTRA_FELLOWUPS = "fellowups";

    /**
     * Intent参数名字：彩种
     */
    public static final String EXTRA_LOTTERY_CHANNEL = "lotteryChannel";
    /**
     * 购买成功的回调结果
     */
    public static final int RESULT_BOUGHT = 888;
    /**
     * Stays null if onCreate finishes before initViews, which is why onDestroy and onBackPressed
     * check it.
     */
    WebView webView = null;
    private ImageView ourLogo;
    private ImageView otherLogo;
    private TextView progressText;
    LinearLayout progressContainer;
    RocketProgressBar rocketProgressBar;
    private LinearLayout contentContainer;

    private LotteryEnums.LotteryChannel channel;

    private List<Plan> plans;// 要购买的方案列表
    /**
     * Both counts default to 1 when the Intent does not supply them.
     */
    private int multiple = 1;// 购买的倍数
    private int fellowUps = 1;// 购买期数

    /**
     * Built once from the channel. It supplies the start URL and later parses the purchase
     * callback.
     */
    private BaseLotteryBuyAdapter buyStrategy;

    int requestCode = 558899221;

    /**
     * Created when the field is initialised, with a callback that holds this activity.
     */
    Handler handler = new Handler(new ThirdPartyBuyHandlerCallback(this));


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 读取传递过来的方案，购买倍数
        readIntent();
        // readIntent leaves plans null when there are no extras or the plans extra is not a List.
        // Returning here keeps the strategy and views from being built with missing data.
        if (plans == null || channel == null) {
            finish();
            return;
        }
        // 创建购买策略
        buyStrategy = createStrategy(channel);
        addTitleFragment(channel);
        // 初始化控件
        initViews();
        // 为控件添加外观
        setupViews();
        // 为控件添加监听器
        initListeners();

        // Must run last: it needs buyStrategy for the URL and the WebView that initViews found.
        setupWebView();

    }

    private void addTitleFragment(LotteryEnums.LotteryChannel channel) {
        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle(channel.getDescription());
        addFragment(R.id.thirdPartyBuy_titleContainer, titleFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // 先从布局中移除再销毁WebView
            contentContainer.removeView(webView);
            webView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history while there is any. On the page whose URL equals the
        // net_work_not_available string, back leaves the activity instead.
        if (webView != null && webView.canGoBack() && !webView.getUrl().equals(getString(R.string.net_work_not_available))) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_thirdparty_buy);
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.thirdParty_webview);
        ourLogo = (ImageView) findViewById(R.id.thirdParty_animation_our_logo);
        otherLogo = (ImageView) findViewById(R.id.thirdParty_animation_other_logo);
        progressText = (TextView) findViewById(R.id.thirdParty_text);
        progressContainer = (LinearLayout) findViewById(R.id.thirdParty_progressContainer);
        rocketProgressBar = (RocketProgressBar) findViewById(R.id.thirdParty_animation_progressBar);
        contentContainer = (LinearLayout) findViewById(R.id.thirdPartyBuy_content);
    }

    private void setupViews() {
        // Both logos are made an 84-unit scaled square, placed at the two ends of the rocket
        // progress bar.
        int imgWidth = ScreenAdapter.getInstanceCached().scaleInt(84);
        ourLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ourLogo.getLayoutParams().width = imgWidth;
        ourLogo.getLayoutParams().height = imgWidth;
        ourLogo.setImageResource(R.drawable.ic_launcher);
        ((ViewGroup.MarginLayoutParams) ourLogo.getLayoutParams()).leftMargin = ConfigIds.getPadding24();
        ((ViewGroup.MarginLayoutParams) otherLogo.getLayoutParams()).rightMargin = ConfigIds.getPadding24();

        if (channel != null) {
            // Only the three listed channels get a progress text and partner logo. Any other
            // channel keeps the layout's defaults.
            switch (channel) {
                case Cai88:
                    progressText.setText(getString(R.string.rocket_progress_text_cai88));
                    otherLogo.setImageResource(R.drawable.cai88_logo);
                    break;
                case ILeTou:
                    progressText.setText(getString(R.string.rocket_progress_text_ailetou));
                    otherLogo.setImageResource(R.drawable.iletou_logo);
                    break;
                case YiCaiPiao:
                    progressText.setText(getString(R.string.rocket_progress_text_yicaipiao));
                    otherLogo.setImageResource(R.drawable.yicai_logo);
                    break;
            }
        }

        otherLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        otherLogo.getLayoutParams().width = imgWidth;
        otherLogo.getLayoutParams().height = imgWidth;

        int margin2 = ConfigIds.getMargin32();
        ((ViewGroup.MarginLayoutParams) rocketProgressBar.getLayoutParams()).setMargins(margin2, 0, margin2, 0);

        progressText.setTextSize(0, ConfigIds.getTextSize28());
        ((ViewGroup.MarginLayoutParams) progressText.getLayoutParams()).setMargins(0, ConfigIds.getSpacing16(), 0, 0);
        // The page stays hidden while the logo and progress screen are shown.
        webView.setVisibility(View.GONE);

    }

    private void initListeners() {

    }

    /**
     * 根据彩种（即第三方）创建购买策略协助生成提交的数据
     *
     * @param channel 彩种
     */
    private BaseLotteryBuyAdapter createStrategy(LotteryEnums.LotteryChannel channel) {
        BaseLotteryBuyAdapter buyAdapter = null;
        // Any channel other than these three gives null.
        switch (channel) {
            case YiCaiPiao:
                // The adapters are built from the fields readIntent filled, so readIntent must run
                // before createStrategy.
                buyAdapter = new YiCaiPiaoBuyAdapter(plans, multiple, fellowUps);
                break;
            case Cai88:
                buyAdapter = new Cai88LotteryBuyAdapter(plans, multiple, fellowUps);
                break;
            case ILeTou:
                buyAdapter = new AiLeTouLotteryBuyAdapter(plans, multiple, fellowUps);
                break;
        }
        return buyAdapter;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // 启用HTML5实现的本地存储功能
        webView.getSettings().setDomStorageEnabled(true);
        // 设置应用缓存容量为8M
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // 允许应用访问文件
        webView.getSettings().setAllowFileAccess(true);
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 添加JavaScript接口
        webView.addJavascriptInterface(new BuyJsInterface(), "confirm_buy_external");
        // 设置客户端
        webView.setWebViewClient(new BuyWebViewClient());
        // The chrome client is given the activity, so page-load progress can reach the activity's
        // views.
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
        // 获取请求的URL，并加载URL
        String requestUrl = buyStrategy.buildRequestBody();
        // Loaded only after the clients and the JS bridge are set, so the first page already has
        // them.
        webView.loadUrl(requestUrl);
    }

    private void readIntent() {
        // Without extras, every field keeps its default: plans and channel stay null, so onCreate
        // finishes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable obj = bundle.getSerializable(EXTRA_PLANS);
            multiple = bundle.getInt(EXTRA_MULTIPLE, 1);
            fellowUps = bundle.getInt(EXTRA_FELLOWUPS, 1);
            // A missing channel extra reads as 0, which is then passed to fromCode.
            channel = LotteryEnums.LotteryChannel.fromCode(bundle.getInt(EXTRA_LOTTERY_CHANNEL));
            // instanceof already rules out null. The cast does not check the list's element types.
            if (obj != null && obj instanceof List<?>) {
                plans = (List<Plan>) obj;
            } else {
                Log.w(getClass().getSimpleName(), "传入方案或期号为空或非法。");
                finish();
            }
        }
    }

    /**
     * 第三方彩票网站通知购买成功JS回调接口（由JS调用）
     */
    final class BuyJsInterface {
        /**
         * The constructor is private, so only the enclosing activity creates the bridge.
         */
        private BuyJsInterface() {
        }

        /**
         * Gives the upload listeners, which receive this bridge, a way to reach the activity.
         */
        ContentThirdPartyBuyActivity getActivity() {
            return ContentThirdPartyBuyActivity.this;
        }

        @JavascriptInterface
        public void showSource(String thirdPartyHtmlContent) {
            Log.i(TAG, "回调1个参数的方法");
            // This resolves to the four-argument overload with an empty issue number. That call
            // reaches the seven-argument method, whose empty-issue check makes it do nothing, so
            // the one-argument form only logs.
            showSource("", "", thirdPartyHtmlContent, 0);
        }

        @JavascriptInterface
        public void showSource(String username, String issueNo, String numbers, String totalMoney, int fellowUps, String money, int multiple) {
            // An empty issue number means no purchase is recorded: no result is set and nothing is
            // uploaded. WebView calls these bridge methods on its own thread, not the UI thread.
            if (!TextUtils.isEmpty(issueNo)) {
                Log.d(getClass().getSimpleName(), "彩巴巴购买成功！：\r\n" + numbers);
                // The result is set before parsing, so the caller sees RESULT_BOUGHT even if
                // parsing fails below.
                setResult(RESULT_BOUGHT);
                String username2 = OSAuthManager.getCurrentUser().getUserName();
                if (username2 == null) {
                    username2 = "";
                }
                List<BoughtPlan> boughtPlans = null;
                try {
                    // A parse exception is logged and leaves boughtPlans null, which skips the
                    // upload.
                    boughtPlans = buyStrategy.createBoughtPlans(username2, issueNo, numbers, totalMoney, fellowUps, money, multiple);
                } catch (Exception e) {
                    Log.e(TAG, "解析购买成功的回调结果出错", e);
                }
                // Uploads only for a logged-in user with at least one parsed plan.
                if (OSAuthManager.isLoggedIn() && boughtPlans != null && !boughtPlans.isEmpty()) {
                    reportToServer(boughtPlans);// 上传购买数据到服务器记录
                }
            }
        }

        @JavascriptInterface
        public void showSource(String username, String issueNo, String numbers, int multiple) {
            Log.i(TAG, "回调4个参数的方法");
            // Maps four arguments onto the full form: total money becomes "", the follow-up count
            // comes from the activity's field, and money becomes the multiple as text. For
            // example, multiple 3 gives money "3" and passes 0 as the multiple.
            showSource(username, issueNo, numbers, "", fellowUps, String.valueOf(multiple), 0);
        }

        /**
         * 把购买的方案上传到服务器
         *
         * @param boughtPlans 购买的方案
         */
        private void reportToServer(List<BoughtPlan> boughtPlans) {
            // 采用网络请求模式上传
            SsqApi.insertBoughtPlan(boughtPlans, new PlanUploadSuccessListener(this), new PlanUploadErrorListener(this));
        }
    }

    /**
     * 网页客户端：控制网络图片的加载并处理加载错误
     */
    private class BuyWebViewClient extends WebViewClient {
        /*
         * （重写该函数以实现在页面加载完成之前，停止加载网络图片）
         *
         * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView,
         * java.lang.String, android.graphics.Bitmap)
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Network images are blocked while a page loads, so the page text appears first.
            webView.getSettings().setBlockNetworkImage(true);
        }

        /*
         * （重写该函数以实现在页面加载完成时，加载网络图片，并让网页获取焦点）
         *
         * @see
         * android.webkit.WebViewClient#onPageFinished(android.webkit.WebView,
         * java.lang.String)
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // Images are unblocked and focus is requested only for a non-empty URL; a page that
            // finishes with an empty URL stays blocked.
            if (!StringUtils.isEmpty(url)) {
                webView.getSettings().setBlockNetworkImage(false);
                webView.requestFocus();
            }
        }

        /*
         * （重写该函数以实现在页面加载错误时，加载本地的错误提示页面）
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.w(getClass().getSimpleName(), "加载URL时出现错误，URL:" + failingUrl + "   error:" + errorCode + "   description:" + description);
            // On a load error, the bundled error page replaces the failed one. Because that page
            // is in history, back still applies the check in onBackPressed.
            webView.loadUrl("file:///android_asset/html/netError.html");
            webView.requestFocus();
        }

    }


}
