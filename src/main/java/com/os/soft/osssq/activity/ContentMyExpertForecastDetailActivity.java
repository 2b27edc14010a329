/*
 * Shows one issue of an expert's forecast: a title, a list header with the drawn numbers and an
 * explanation, a data panel fragment, and a list of income records. onCreate reads the ExpertInfo,
 * the issue and the latest flag from the intent extras, and finishes at once if the info or the
 * issue is absent. Two requests then run side by side, one for the forecast info and one for the
 * income list, and each clears its own loaded flag. checkLoadComplete ends loading only once both
 * flags are true.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.support.annotation.NonNull;
import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.BestowRecordAdapter;
import com.os.soft.osssq.components.ResultBallPanel;
import com.os.soft.osssq.fragment.MyExpertForecastDataPanelFragment;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ExpertForecast;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;

import app.common2.StringUtils;
import app.config2.LotteryEnums.ColorType;

import java.util.Arrays;
import java.util.List;

/**
 * 预测详情
 */
public class ContentMyExpertForecastDetailActivity extends OSSsqBaseActivity {


    /**
     * A single request asks for up to 10000 income rows. Any later page starts at the adapter's
     * current count.
     */
    public static final int PAGE_SIZE = 10000;


    /**
     * 传入期号
     */
    public static final String FORECAST_ISSUE_KEY = "forecastIssueKey";

    public static final String IS_LATEST_KEY = "isLatestKey";
    /**
     * 传入专家信息
     */
    public static final String EXPERT_INFO_KEY = "expertInfoKey";

    /**
     * 期号
     */
    String issue;

    /**
     * 是否是最新一期
     */
    boolean isLatest;
    /**
     * 专家信息
     */
    ExpertInfo expertInfo;





    MyExpertForecastDataPanelFragment dataPanelFragment;
    TitleFragment titleFragment;

    TextView explainIndicator;
    TextView explainContent;
    LinearLayout explainContainer;
    TextView numberLab;
    TextView incomeDetailLab;
    ResultBallPanel ballPanel;

    @Bind(R.id.my_expert_forecast_placeholder)
    LinearLayout placeholder;
    @Bind(R.id.my_expert_forecast_income_list)
    ListView listView;
    @Bind(R.id.my_expert_forecast_progress)
    ProgressBar progressBar;
    @Bind(R.id.my_expert_forecast_progress_container)
    LinearLayout progressContainer;
    BestowRecordAdapter forecastAdapter;
    /**
     * Both flags are cleared just before their requests are sent, so checkLoadComplete waits for
     * both replies.
     */
    boolean dataLoaded;
    boolean expertLoaded;
    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_my_expert_forecast_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXPERT_INFO_KEY)) {
                expertInfo = (ExpertInfo) extras.getSerializable(EXPERT_INFO_KEY);
            }

            if (extras.containsKey(FORECAST_ISSUE_KEY)) {
                issue = extras.getString(FORECAST_ISSUE_KEY);
            }

            if(extras.containsKey(IS_LATEST_KEY)){
                isLatest = extras.getBoolean(IS_LATEST_KEY);
            }
        }

        // The title and both requests need the expert info and a non-empty issue. Without them,
        // the activity finishes before any view is bound.
        if (expertInfo == null || StringUtils.isEmpty(issue)) {
            finish();
            Log.w(ContentMyExpertForecastDetailActivity.class.getName(),"专家信息或是期号错误");
        } else {
            ButterKnife.bind(this);
            setupViews();
            setupListeners();
            loadData();
        }
    }



    /**
     * Both '#' and ',' act as separators. Every number except the last becomes a red ball and the
     * last becomes a blue ball; for example, "1,2,3,4,5,6#7" gives six red balls and a blue 7. A
     * single number yields only a blue ball, and a non-numeric part makes parseInt throw.
     */
    void showDrawnNumbers(String drawnNumbers) {
        if (!StringUtils.isEmpty(drawnNumbers)) {
            List<String> numbers = Arrays.asList(drawnNumbers.replaceAll("#", ",").split(","));
            for (int i = 0; i < numbers.size() - 1; i++) {
                ballPanel.addBall(ColorType.Red.getCode(),Integer.parseInt(numbers.get(i)));
            }
            ballPanel.addBall(ColorType.Blue.getCode(), Integer.parseInt(numbers.get(numbers.size() - 1)));
        } else {
            // With no drawn numbers, the label and the ball panel are hidden rather than left
            // empty.
            numberLab.setVisibility(View.GONE);
            ballPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until both expertLoaded and dataLoaded are true. It can therefore be called as
     * each load ends, and it acts only after the last one.
     */
    final void checkLoadComplete(){
        if(expertLoaded && dataLoaded){
            progressContainer.setVisibility(View.GONE);
            updateExplain();
        }
    }
    private void loadData() {
        loadExpertForecastInfo();
        loadForecasts(true);
        // This runs before either reply arrives, so the first explanation shown comes from the
        // forecasts already in the passed ExpertInfo. checkLoadComplete repeats it once both loads
        // are done.
        updateExplain();
    }

    private void showExplain(@NonNull String explain){
        explainContent.setText(explain);
        explainContainer.setVisibility(View.VISIBLE);
    }
    private void hideExplain(){
        explainContainer.setVisibility(View.GONE);
    }
    /**
     * 更新攻略
     */
    private void updateExplain(){
        // Only the first forecast's explanation is used. A null or empty list, or a blank
        // explanation, hides the container.
        List<ExpertForecast> expertForecasts = expertInfo.getForecasts();
        if (expertForecasts == null){
            hideExplain();
            return;
        }
        if (expertForecasts.isEmpty()) {
            hideExplain();
        }else {
            String explain = expertForecasts.get(0).getExplain();
            if(TextUtils.isEmpty(explain)){
                hideExplain();
            }else {
                showExplain(explain);
            }
        }
    }

    // ================== 网络请求 ===================
    private void loadExpertForecastInfo() {
        expertLoaded = false;
        SsqApi.requestForecastInfoByIssue(expertInfo.getUsername(), issue,
                new ExpertDetailResponseListener(this), new ExpertDetailErrorListener2(this));
    }

    /**
     * 加载收益列表
     * @param refresh  为true时从第一条开始加载，否则接着已有条数加载
     */
    private void loadForecasts(boolean refresh) {


        dataLoaded = false;
        // refresh picks the offset: true starts at 0, and false continues at the adapter's row
        // count, so 10000 loaded rows give offset 10000. The header view is not counted, because
        // the adapter's count is used rather than the list's.
        SsqApi.requestExpertIncomeList(issue, refresh ? 0 : forecastAdapter.getCount(),
                PAGE_SIZE, new BestowRecordResponseListener2(this, refresh), new BestowRecordErrorListener2(this, refresh));
    }

    private void setupListeners() {
        listView.setOnScrollListener(new ExpertDetailScrollListener(this));

        // titleFragment must already exist here, which is why onCreate calls setupViews before
        // this method.
        titleFragment.setRightButtonListener(new ExpertDetailPkButtonCallback(this));


    }

    /**
     * Inflates a header holding the drawn-number label and ball panel, the income label and the
     * explanation block. It styles these through ViewFinders, hides the issue line, and starts the
     * explanation hidden until updateExplain finds text.
     */
    private void createHeaderView() {
        View headerView = inflateView(R.layout.lt_page_my_expert_forecast_header);
        numberLab = (TextView) headerView.findViewById(R.id.my_expert_forecast_number_lab);
        ballPanel = (ResultBallPanel) headerView.findViewById(R.id.my_expert_forecast_drawnumber);
        incomeDetailLab = (TextView) headerView.findViewById(R.id.my_expert_forecast_income_detail_lab);
        View drawLine = headerView.findViewById(R.id.drawnNumber_lab_line);
        View issueLine = headerView.findViewById(R.id.issue_lab_line);
        explainContainer = (LinearLayout) headerView.findViewById(R.id.expert_plan_explain_container);
        explainIndicator = (TextView) headerView.findViewById(R.id.view_expert_forecast_plan_explain_indicator);
        explainContent = (TextView) headerView.findViewById(R.id.view_expert_forecast_plan_explain_content);



        // 样式
        ViewFinders.view()
                .margins(72,24,72,24)
                .applyChecked(ballPanel);

        ViewFinders.textView()
                .textSize(28)
                .padding(36,18,0,18)
                .applyToChildIds(headerView,new int[]{R.id.my_expert_forecast_income_detail_lab, R.id.my_expert_forecast_number_lab});

        ViewFinders.textView()
                .textSize(34)
                .marginLeft(20).marginRight(20).marginTop(20).marginBottom(30)
                .applyChecked(explainIndicator);

        issueLine.setVisibility(View.GONE);
        ViewFinders.view().marginLeft(36).marginRight(36).applyChecked(drawLine);

        ViewFinders.textView()
                .textSize(28)
                .marginTop(20).marginLeft(20).marginRight(20)
                .paddingBottom(30)
                .applyChecked(explainContent);

        explainContainer.setVisibility(View.GONE);
        // The header is added here, inside setupViews and before the adapter is set, because older
        // Android versions reject addHeaderView once an adapter is present.
        listView.addHeaderView(headerView);
    }

    private void setupViews() {
        // 标题
        titleFragment = new TitleFragment();
        titleFragment.setTitle(getString(R.string.page_my_expert_forecast_detail, issue));
        addFragment(R.id.my_expert_forecast_detail_title, titleFragment);


        createHeaderView();

        // 信息面板
        dataPanelFragment = new MyExpertForecastDataPanelFragment();
        addFragment(R.id.my_expert_forecast_number_panel, dataPanelFragment);

        // 列表
        forecastAdapter = new BestowRecordAdapter(this);
        listView.setAdapter(forecastAdapter);

        LotteryViewStyler.styleLargeProgressBar(progressBar);
        // The placeholder is prepared with the network error content and given the content
        // background color.
        LotteryViewStyler.showNetworkErrorPlaceholder(this, placeholder);
        placeholder.setBackgroundColor(getResources().getColor(R.color.bg_content));
    }

}
