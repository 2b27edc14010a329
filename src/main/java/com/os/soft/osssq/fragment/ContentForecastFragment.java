/*
 * Runs a lottery forecast screen that shows the latest drawn numbers, award statistics, sign-in
 * state and forecast controls. onCreateView binds views, scales every size through ScreenAdapter,
 * and wires listeners that are each built with a reference to this fragment. It then loads drawn
 * data and history. The fragment registers as a WebViewManager state observer: a finished
 * initialization reloads data and sign state, and the registration ends in onDestroyView.
 * Forecasts run through the ForecastManager singleton using the params and filter that applyParams
 * loads. When the fragment is shown again, a running or completed forecast is picked up again.
 * Login and sign-in pages report back through onActivityResult, keyed by two request codes.
 */
package com.os.soft.osssq.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentLoginActivity;
import com.os.soft.osssq.activity.ContentWebViewActivity;
import com.os.soft.osssq.activity.OSTitledTabBaseActivity;
import com.os.soft.osssq.business.ForecastFilterDao;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.business.ForecastStatisticDao;
import com.os.soft.osssq.business.GenoStore;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.components.CircleProgressBar;
import com.os.soft.osssq.components.CommonScrollView;
import com.os.soft.osssq.components.ForecastAnimationView;
import com.os.soft.osssq.components.ForecastPanel;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.components.ResultBallPanel;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnNumber;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastMessage;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.WebViewManager;
import com.umeng.analytics.MobclickAgent;

import app.account.OSAuthManager;
import app.common2.ScreenAdapter;
import app.config2.AppContext;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;
import app.database.DatabaseManager;
import app.database.DbSession;
import forecast.ForecastManager;
import material.Material;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 发现彩票页面
 */
public class ContentForecastFragment extends OSSsqBaseFragment implements WebViewManager.StateObserver {
    /**
     * Used as the page name passed to MobclickAgent.onPageStart and onPageEnd.
     */
    private static final String TAG = ContentForecastFragment.class.getSimpleName();

    /**
     * Handles three cases. When initializing is false, a header refresh is started. When
     * initializing is true and failed, the pending header refresh is closed. When initializing is
     * true and succeeded, drawn data, history and sign state are reloaded. The observer is added
     * only after initViews, so refreshView is already bound when these callbacks arrive.
     */
    @Override
    public void onStateChanged(boolean initializing, boolean isSuccess) {
        Log.d("APP_INIT", "onAppInitComplete: complete: " + initializing + " sucess: " + isSuccess);

        if (!initializing) {
            refreshView.startHeaderRefresh();
        } else {
            if (initializing && !isSuccess) {
                refreshView.onHeaderRefreshComplete();
            }

            if (initializing && isSuccess) {
                refreshData();
                loadSignState();
            }
        }
    }

    private LinearLayout forecastContainer;
    private LinearLayout resultContainer;
    ForecastPanel forecastPanel;
    ForecastAnimationView forecastAnimation;
    CircleProgressBar forecastProgress;

    DrawnData drawnData;
    /**
     * Loaded in initViews with fill-after set, so a view keeps its faded-out state once the
     * animation ends.
     */
    Animation fadeOutAnimation;

    LinearLayout baseContainer;
    PullToRefreshView refreshView;
    CommonScrollView scrollView;

    // ----------Layout: DrawnData Container
    private TextView issueText;
    private ResultBallPanel resultPanel;
    private LinearLayout drawnDataContainer;
    private LinearLayout drawnDataBg;

    private RelativeLayout drawnInfoContainer;

    // Drawn Info
    private LinearLayout drawnInfoTextContainer;
    private LinearLayout drawnInfoSignContainer;
    private TextView drawnInfoList;
    private View drawnInfoListIcon;

    private View signInIcon;

    // ----------Layout: Statistics Container
    private RelativeLayout statisticContainer;
    private LinearLayout statisticRadius;
    private TextView awardMoneyText;
    private TextView forecastAwardText;
    private TextView allText;
    private TextView millionText;

    // ----------Layout: Buttons Container
    private RelativeLayout btnContainer;
    private LinearLayout forecastBtnGroup;

    private Button forecastRecordButton;

    Button forecastButton;
    private Button algoConfigButton;

    private ForecastParams forecastParams;
    private ForecastFilter forecastFilter;

    List<Material> plans = new ArrayList<Material>();

    /**
     * Bound to the looper of the thread that constructs the fragment; updateRunnable is posted to
     * it.
     */
    Handler handler = new Handler();
    boolean requesting = false;

    /**
     * Request code for the sign-in web page; onActivityResult reloads sign state when it comes
     * back.
     */
    private final int webRequestCode;
    /**
     * Request code for the login page; a RESULT_OK return retries handleForecastClick.
     */
    private final int loginRequestCode;

    /**
     * Set in adjustLayout to the scaled value 96 plus the status bar height.
     */
    int headerHeight = 0;

    /**
     * Sets the two request codes: 1003 for the sign web page and 1002 for login.
     */
    public ContentForecastFragment() {
        super();

        webRequestCode = 1003;
        loginRequestCode = 1002;
    }

    // 循环执行的计时Runnable
    Runnable updateRunnable = new AutoScrollRunnable(this);

    // 方案推荐结果消息监听
    private ForecastManager.ForecastListener forecastObserver = new ForecastMessageListener(this);

    boolean firstRun = true;

    /**
     * The order matters. initViews must run first because adjustLayout and bindListeners use the
     * bound fields. adjustLayout creates forecastPanel, which bindListeners then uses.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lt_fragment_forecast, container, false);

        initViews(view);

        adjustLayout();

        bindListeners();

        refreshData();

        // Only a host of type OSTitledTabBaseActivity is asked to open its promotion page and show
        // an advertisement.
        if (getActivity() != null && getActivity() instanceof OSTitledTabBaseActivity) {
            ((OSTitledTabBaseActivity) getActivity()).openPromotionPage();
            ((OSTitledTabBaseActivity) getActivity()).showAdvertisement();
        }

        // 注册初始化状态回调
        WebViewManager.StateObservable.getInstance().addObserver(this);

        return view;
    }

    /**
     * Binds views by id and prepares the shared fade-out animation. It does no sizing;
     * adjustLayout does that afterwards.
     */
    private void initViews(View view) {
        baseContainer = (LinearLayout) view.findViewById(R.id.forecast_baseContainer);

        drawnDataContainer = (LinearLayout) view.findViewById(R.id.forecast_drawndata_container);
        drawnDataBg = (LinearLayout) view.findViewById(R.id.forecast_drawndata_bg);

        // DrawnData Container
        issueText = (TextView) view.findViewById(R.id.forecast_txtIssue);
        resultPanel = (ResultBallPanel) view.findViewById(R.id.forecast_drawninfo_resultPanel);

        refreshView = (PullToRefreshView) view.findViewById(R.id.forecast_refreshView);
        scrollView = (CommonScrollView) view.findViewById(R.id.forecast_scrollview);

        // Drawn Info
        drawnInfoContainer = (RelativeLayout) view.findViewById(R.id.forecast_drawninfo_container);
        drawnInfoTextContainer = (LinearLayout) view.findViewById(R.id.forecast_drawninfo_text_container);
        drawnInfoSignContainer = (LinearLayout) view.findViewById(R.id.forecast_drawninfo_sign_container);
        drawnInfoList = (TextView) view.findViewById(R.id.forecast_drawnInfoList);
        drawnInfoListIcon = view.findViewById(R.id.forecast_ico_drawninfo_list);
        signInIcon = view.findViewById(R.id.forecast_ico_sign_in);

        // Statistics Container
        statisticContainer = (RelativeLayout) view.findViewById(R.id.forecast_statisticContainer);

        // Buttons Container
        btnContainer = (RelativeLayout) view.findViewById(R.id.forecast_btnContainer);

        algoConfigButton = (Button) view.findViewById(R.id.forecast_btnAlgoConfig);
        forecastButton = (Button) view.findViewById(R.id.forecast_btnForecast);
        forecastRecordButton = (Button) view.findViewById(R.id.forecast_btnForecastRecord);

        forecastContainer = (LinearLayout) view.findViewById(R.id.forecast_forecastContainer);

        statisticRadius = (LinearLayout) view.findViewById(R.id.forecast_statisticRadius);
        awardMoneyText = (TextView) view.findViewById(R.id.forecast_txtAwardMoney);
        forecastAwardText = (TextView) view.findViewById(R.id.forecast_txtForecastAward);
        allText = (TextView) view.findViewById(R.id.forecast_txtAll);
        forecastProgress = (CircleProgressBar) view.findViewById(R.id.forecast_btnForecastProgress);
        forecastAnimation = (ForecastAnimationView) view.findViewById(R.id.forecast_forecastAnimation);
        forecastBtnGroup = (LinearLayout) view.findViewById(R.id.forecast_forecastBtnGroup);

        resultContainer = (LinearLayout) view.findViewById(R.id.forecast_result_container);

        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
        fadeOutAnimation.setFillAfter(true);

        millionText = (TextView) view.findViewById(R.id.forecast_txtMillion);
    }

    /**
     * Literal sizes go through ScreenAdapter.scaleInt so they follow the screen. The cfg values
     * from ConfigIds are applied as raw pixels with COMPLEX_UNIT_PX.
     */
    private void adjustLayout() {
        int cfgDouble = ConfigIds.getTextSize28();
        int cfgMinreg = ConfigIds.getPadding16();
        int cfgFontsize = ConfigIds.getTextSize36();
        int cfgJoin = ConfigIds.getPadding24();
        int cfgjoinTitle = ConfigIds.getMargin32();

        {
            // Stored for use by other members of the fragment; adjustLayout itself does not read
            // it.
            headerHeight = ScreenAdapter.getInstanceCached().scaleInt(96) + LotteryViewStyler.getStatusBarHeight(getActivity());

            drawnDataContainer.setPadding(ScreenAdapter.getInstanceCached().scaleInt(16), ScreenAdapter.getInstanceCached().scaleInt(18),
                    ScreenAdapter.getInstanceCached().scaleInt(16), ScreenAdapter.getInstanceCached().scaleInt(30));

            // 摇奖结果的背景
            ((ViewGroup.MarginLayoutParams) drawnDataBg.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(330);

            // The same value is used for the issue text's left margin and the result container's
            // side padding, so the two line up.
            int padding = ScreenAdapter.getInstanceCached().scaleInt(56);
            // 期号
            ((ViewGroup.MarginLayoutParams) issueText.getLayoutParams()).leftMargin = padding;
            ((ViewGroup.MarginLayoutParams) issueText.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(50);
            ((ViewGroup.MarginLayoutParams) issueText.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(28);

            resultContainer.setPadding(padding, 0, padding, 0);
            issueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cfgFontsize);

            // Drawn Info
            ((ViewGroup.MarginLayoutParams) drawnInfoContainer.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(40);

            // 开奖列表与签到
            {
                int drawnInfoPadding = ScreenAdapter.getInstanceCached().scaleInt(20);
                // The right padding is 0, so the drawn-info row runs to the container edge.
                this.drawnInfoContainer.setPadding(drawnInfoPadding, drawnInfoPadding, 0, drawnInfoPadding);

                ((ViewGroup.MarginLayoutParams) drawnInfoListIcon.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(35);
                ((ViewGroup.MarginLayoutParams) drawnInfoListIcon.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(42);

                ((ViewGroup.MarginLayoutParams) drawnInfoList.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(14);
                ((ViewGroup.MarginLayoutParams) drawnInfoList.getLayoutParams()).rightMargin = ScreenAdapter.getInstanceCached().scaleInt(60);
                ((ViewGroup.MarginLayoutParams) drawnInfoList.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(6);

                ((ViewGroup.MarginLayoutParams) signInIcon.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(125);
                ((ViewGroup.MarginLayoutParams) signInIcon.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(42);
                ((ViewGroup.MarginLayoutParams) signInIcon.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(60);
                ((ViewGroup.MarginLayoutParams) signInIcon.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(6);

                drawnInfoList.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(26));
                // setBounds is needed because setCompoundDrawables draws with the bounds already
                // set on the drawable, scaled here to 14x27.
                Drawable rightDrawable = getResources().getDrawable(R.drawable.indicator_arrow);
                rightDrawable.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(14), ScreenAdapter.getInstanceCached().scaleInt(27));
                drawnInfoList.setCompoundDrawables(null, null, rightDrawable, null);
                drawnInfoList.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(10));
            }

            // The button group is 699x301 scaled. Its height also sets btnContainer's height, so
            // the container exactly wraps the centred group.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenAdapter.getInstanceCached().scaleInt(699),
                    ScreenAdapter.getInstanceCached().scaleInt(301));
            btnContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParams.height));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            forecastBtnGroup.setLayoutParams(layoutParams);

            // 获取边距
            int margin = (LotteryViewStyler.getScreenHeight(getActivity()) - ScreenAdapter.getInstanceCached().scaleInt(792)
                    - LotteryViewStyler.getStatusBarHeight(getActivity()));

            // Free height is the screen height minus the scaled 792 and minus the status bar. Any
            // part above the group height is split evenly between top and bottom. For example,
            // margin 500 and height 301 give (500-301)/2 = 99 on each side. If there is no
            // surplus, the margins stay unchanged.
            if (margin > layoutParams.height) {
                ((ViewGroup.MarginLayoutParams) btnContainer.getLayoutParams()).bottomMargin = (margin - layoutParams.height) / 2;
                ((ViewGroup.MarginLayoutParams) btnContainer.getLayoutParams()).topMargin = (margin - layoutParams.height) / 2;
            }

            // Created here rather than in initViews; bindListeners and the later setContainer call
            // need it.
            forecastPanel = new ForecastPanel(getActivity());

            styleButton(algoConfigButton);
            styleButton(forecastRecordButton);

            // 开始发现
            forecastButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, cfgFontsize);
            forecastButton.setLayoutParams(new LinearLayout.LayoutParams(ScreenAdapter.getInstanceCached().scaleInt(247),
                    ScreenAdapter.getInstanceCached().scaleInt(270)));
            ((ViewGroup.MarginLayoutParams) forecastButton.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(27);
            ((ViewGroup.MarginLayoutParams) forecastButton.getLayoutParams()).rightMargin = ScreenAdapter.getInstanceCached().scaleInt(27);

            // The progress ring is 276 square, slightly larger than the 247x270 forecast button.
            int forecastProgressSize = ScreenAdapter.getInstanceCached().scaleInt(276);
            ((ViewGroup.MarginLayoutParams) forecastProgress.getLayoutParams()).height = forecastProgressSize;
            ((ViewGroup.MarginLayoutParams) forecastProgress.getLayoutParams()).width = forecastProgressSize;
            forecastProgress.setArcColorAndAlpha(Color.WHITE, 0);

            // 统计
            RelativeLayout.LayoutParams rlayout = new RelativeLayout.LayoutParams(ScreenAdapter.getInstanceCached().scaleInt(176),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rlayout.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            statisticRadius.setLayoutParams(rlayout);
            int padding1 = ScreenAdapter.getInstanceCached().scaleInt(8);
            int padding2 = ScreenAdapter.getInstanceCached().scaleInt(10);

            ((ViewGroup.MarginLayoutParams) statisticRadius.getLayoutParams()).rightMargin = cfgJoin;
            ((ViewGroup.MarginLayoutParams) statisticRadius.getLayoutParams()).leftMargin = padding1;

            // The left padding is reduced by padding2 compared with the right padding.
            statisticContainer.setPadding(cfgjoinTitle - padding2, cfgMinreg, cfgjoinTitle, cfgMinreg);
            ((ViewGroup.MarginLayoutParams) awardMoneyText.getLayoutParams()).bottomMargin = padding1;

            // Until statistics load, padWithZeros turns the no-data text into ten copies of itself
            // inside the cost string.
            awardMoneyText.setText(getString(R.string.forecast_statistics_cost, padWithZeros(getResources().getString(R.string.common_txt_nodata))));
            // The award text starts as two copies of the no-data string.
            forecastAwardText.setText(getResources().getString(R.string.common_txt_nodata) + getResources().getString(R.string.common_txt_nodata));
            forecastAwardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(50));
            ((ViewGroup.MarginLayoutParams) forecastAwardText.getLayoutParams()).topMargin = padding1;

            millionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cfgDouble);
            awardMoneyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cfgFontsize);
            awardMoneyText.setPadding(0, padding1, 0, padding1);
            allText.setPadding(0, padding1 * 3, 0, padding1);
            allText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cfgFontsize);

            // 只启用下拉刷新
            refreshView.setEnablePullLoadMoreDataStatus(false);
            // The animation view starts after its 500 ms delay.
            forecastAnimation.startAnimation(false);

            ((ViewGroup.MarginLayoutParams) forecastContainer.getLayoutParams()).topMargin = ConfigIds.getLineWidth();

            // The panel renders into forecastContainer.
            forecastPanel.setContainer(forecastContainer);
        }
    }

    /**
     * Gives a side button a scaled 175x206 size, text size 28 from config and a top margin of one
     * line width. The margin is set after setLayoutParams because getLayoutParams then returns the
     * new LinearLayout params.
     */
    private void styleButton(Button button) {
        int width = ScreenAdapter.getInstanceCached().scaleInt(175);
        int height = ScreenAdapter.getInstanceCached().scaleInt(206);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        button.setLayoutParams(layoutParams);
        ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).topMargin = ConfigIds.getLineWidth();
    }

    /**
     * Each listener is built with this fragment and calls back into its package-level methods.
     * forecastPanel must already exist, which adjustLayout ensures.
     */
    private void bindListeners() {
        // 记录
        forecastRecordButton.setOnClickListener(new ForecastRecordClickListener(this));

        // 开始发现
        forecastButton.setOnClickListener(new EvolveClickListener(this));

        // 算法设置
        algoConfigButton.setOnClickListener(new AlgoConfigClickListener(this));

        // Listens for forecast events from the panel.
        forecastPanel.setForecastListener(new NewsTickerListener(this));

        // 摇奖结果下拉刷新
        refreshView.setOnHeaderRefreshListener(new ForecastRefreshListener(this));

        // 打开摇奖结果
        drawnInfoTextContainer.setOnClickListener(new DrawnInfoClickListener(this));

        // 签到
        drawnInfoSignContainer.setOnClickListener(new ForecastRefreshClickListener(this));

        // Runs when the forecast progress ring stops animating.
        forecastProgress.setOnProgressStopListener(new AnimationStartListener(this));

        // 滚动
        scrollView.setOnTouchListener(new TouchFlagListener(this));
        // The touch listener and the scroll listener are both attached to the same scroll view.
        scrollView.setOnScrollChangedListener(new ScrollVisibilityListener(this));
    }

    /**
     * Pairs with addObserver in onCreateView, so state changes stop reaching this fragment once
     * its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        WebViewManager.StateObservable.getInstance().unregisterObserver(this);
    }

    // 加载最近一期的摇奖数据
    final void loadDrawnInfo() {
        // 异步加载
        DatabaseManager.getInstance("osssq").submitAction(new DrawnDataRefreshCallback(this));

        // 加载中奖
        long lastIssue = ForecastStatisticDao.getLastIssue();
        // Runs synchronously with the value from ForecastStatisticDao.getLastIssue, while the
        // drawn data loads asynchronously on the "osssq" database. A value of -1 shows the no-data
        // texts.
        showStatistics(lastIssue);
    }

    /**
     * If the input equals the no-data string, it returns ten copies of it. Otherwise it appends
     * '0' until the length reaches 9. For example, "123" becomes "123000000", and input of length
     * 9 or more is returned unchanged.
     */
    private String padWithZeros(String txtjoin) {
        if (txtjoin.equals(getActivity().getString(R.string.common_txt_nodata))) {
            String ret = txtjoin;

            for (int i = 0; i < 9; i++) {
                ret += getActivity().getString(R.string.common_txt_nodata);
            }
            return ret;
        } else {
            int len = txtjoin.length();

            for (int i = len; i < 9; i++) {
                txtjoin += "0";
            }
            return txtjoin;
        }
    }

    /**
     * Loads the params for the current type and the user's exclusion filter from the session.
     * startForecast hands these to ForecastManager; until this runs, both fields are null.
     */
    void applyParams(DbSession sess) {
        // 构造实际使用的预测参数
        forecastParams = ForecastParamsDao.loadParamsByType(sess, ForecastParamsDao.getCurrentType());

        // 构造实际使用的排除过滤条件
        forecastFilter = ForecastFilterDao.loadUserFilter(sess);
    }

    // 显示摇奖数据
    void showDrawnData(DrawnData data) {
        // The issue number is formatted into a string. Characters 1 to 7 (end index 8 is
        // exclusive) are enlarged to a scaled 44 px and coloured red, so the formatted text must
        // be at least 8 characters long.
        Spannable str = new SpannableString(getString(R.string.forecast_latest_drawninfo_issue, String.valueOf(data.getIssue())));

        int textSize = ScreenAdapter.getInstanceCached().scaleInt(44);

        str.setSpan(new AbsoluteSizeSpan(textSize), 1, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.text_red)), 1, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        issueText.setText(str);

        List<DrawnNumber> nums = data.getNumbers();
        // The panel is cleared first so repeated calls replace the balls instead of appending to
        // them.
        resultPanel.clearBalls();

        for (DrawnNumber dnum : nums) {
            // Only Red numbers get red balls; any other colour is drawn as blue.
            if (dnum.getColor().equals(LotteryEnums.ColorType.Red)) {
                resultPanel.addBall(LotteryEnums.ColorType.Red.getCode(), dnum.getNumber());
            } else {
                resultPanel.addBall(LotteryEnums.ColorType.Blue.getCode(), dnum.getNumber());
            }
        }
    }

    // 开始执行方案
    public void startForecast(int count) {
        // 设置不可重复执行, 直到最近执行完毕
        if (ForecastManager.getInstance().startForecast(forecastParams, forecastFilter, forecastObserver)) {
            // Runs only when ForecastManager accepted the start. A refused start leaves the
            // button, panel and progress untouched.
            forecastButton.setEnabled(false);
            forecastPanel.showForecasting();
            // Starts the repeating runnable that drives the panel while the forecast runs.
            handler.post(updateRunnable);
            requesting = false;
            // Any running animation on the ring is cleared before the ring is animated up to 100.
            forecastProgress.clearAnimation();
            forecastProgress.setProgressWithAnimation(100f);
        }
    }

    /**
     * onResume and onPause report page start and end as a pair under TAG.
     */
    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * On becoming visible, the fragment reloads drawn info and re-attaches forecastObserver as the
     * manager's listener. It then mirrors the manager state: a running forecast shows progress,
     * and a completed one shows its plans.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            loadDrawnInfo();
            ForecastManager.getInstance().setListener(forecastObserver);

            if (ForecastManager.getInstance().isRunning()) {
                forecastPanel.showForecasting();
                // The runnable is removed before posting so it is never queued twice.
                handler.removeCallbacks(updateRunnable);
                handler.post(updateRunnable);
            } else if (ForecastManager.getInstance().isCompleted()) {
                // 显示已完成的方案结果
                ForecastMessage message = new ForecastMessage();
                message.forecastPlans = ForecastManager.getInstance().getPlans();
                forecastPanel.showResult(message);
                handler.removeCallbacks(updateRunnable);
                handler.post(updateRunnable);
                // Resets after showing the result, so a completed forecast is displayed only once.
                ForecastManager.getInstance().reset();
            }

            updateSignButtons();
        }
    }

    /**
     * Any returning activity triggers a drawn-data reload. A successful login retries
     * handleForecastClick, which then opens the sign page if the user has not signed in. Any
     * return from the sign page, whatever its result code, refreshes sign state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 重新加载摇奖结果
        DatabaseManager.getInstance("osssq").submitAction(new DrawnDataUpdateCallback(this));

        // 登录成功后继续签到
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            handleForecastClick();
        }

        // 签到后刷新签到状态
        if (requestCode == webRequestCode) {
            loadSignState();
        }
    }

    final void refreshDrawnInfo() {
        // Network request for page data; success and failure go to separate listeners.
        SsqApi.requestClientForecastPageData(new ForecastDataListener(this), new ForecastErrorListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Called on attach, before onCreateView builds the view.
        GenoStore.initialize();
    }

    /**
     * Local drawn info and statistics load first, then the history request is sent.
     */
    private void refreshData() {
        loadDrawnInfo();
        loadHistory();
    }

    /**
     * A user who is not logged in goes to login, which is expected to return RESULT_OK. A
     * logged-in user who has not signed in opens the sign URL in a titled web page. A signed user
     * gets no action.
     */
    final void handleForecastClick() {
        // 未登录时, 打开登录页面
        if (!OSAuthManager.isLoggedIn()) {
            Intent intent = new Intent();
            intent.putExtra("isJustFinish", true);
            intent.setClass(getActivity(), ContentLoginActivity.class);
            startActivityForResult(intent, loginRequestCode);
        } else if (!UserCache.isSigned()) {
            // 签到
            Bundle bundle = new Bundle();
            bundle.putBoolean("displayTitle", true);
            bundle.putString("title", getString(R.string.page_sign));
            bundle.putString("url", AppContext.ServerConfig.getSignUrl());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(getActivity(), ContentWebViewActivity.class);
            startActivityForResult(intent, webRequestCode);
        }
    }

    /**
     * Anonymous users are skipped; otherwise the user preference is fetched and handled by the
     * listener.
     */
    final void loadSignState() {
        // 匿名用户
        if (!OSAuthManager.isLoggedIn()) {
            return;
        }

        UserCache.fetchPreference(new ForecastRefreshListener2(this), getActivity());
    }

    /**
     * The sign controls are disabled only for a logged-in user who has already signed; anonymous
     * users can tap them to reach login.
     */
    final void updateSignButtons() {
        // 匿名用户
        if (!OSAuthManager.isLoggedIn()) {
            signInIcon.setEnabled(true);
            drawnInfoSignContainer.setEnabled(true);
        } else {
            if (UserCache.isSigned()) {
                signInIcon.setEnabled(false);
                drawnInfoSignContainer.setEnabled(false);
            } else {
                signInIcon.setEnabled(true);
                drawnInfoSignContainer.setEnabled(true);
            }
        }
    }

    // 显示中奖统计
    void showStatistics(long performance) {
        // -1 means no statistics, and both texts show the no-data string.
        if (performance == -1) {
            awardMoneyText.setText(getString(R.string.forecast_statistics_cost, getResources().getString(R.string.common_txt_nodata)));
            forecastAwardText.setText(getResources().getString(R.string.common_txt_nodata));
        } else {
            DecimalFormat myformat = new DecimalFormat();
            myformat.setMaximumFractionDigits(2);

            // Values of 100000000 or more are shown in units of 100000000. For 250000000, the
            // award text is "2", the cost string uses "2.5", and the unit label switches.
            if (performance >= (100000000)) {
                forecastAwardText.setText(String.valueOf(performance / (100000000L)));
                awardMoneyText.setText(getString(R.string.forecast_statistics_cost_billion, myformat.format(performance / (100000000f))));
                millionText.setText(getString(R.string.forecast_award_billion));
            } else {
                // Smaller values are shown in units of 10000. For 123456, the cost is "12.35" (two
                // fraction digits) and the award text is "12" (integer division).
                awardMoneyText.setText(getString(R.string.forecast_statistics_cost, myformat.format(performance / (10000f))));
                forecastAwardText.setText(String.valueOf(performance / (10000L)));
            }
        }
    }

    final void loadHistory() {
        // Requests forecast history from the server; the text listener handles the reply.
        SsqApi.requestSsqForecast(new ForecastTextListener(this));
    }
}
