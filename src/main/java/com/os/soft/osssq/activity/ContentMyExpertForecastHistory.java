/*
 * Lists expert forecast history page by page. onCreate reads an optional ExpertInfo from the
 * extras and shows its avatar. It builds the title, adapter and styling, attaches refresh,
 * load-more, scroll, title and avatar listeners, then requests the first page. loadPage keeps at
 * most one request in flight in pendingRequest and hands each response listener the offset it
 * asked for; the listeners get this activity, so they can reach loadPage, showTotalIncome and the
 * bound views. An activity result carrying requestCode either reloads from offset 0 or closes this
 * screen.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.MyExpertForecastHistoryAdapter;
import com.os.soft.osssq.components.JudgeListView;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.components.RoundImageView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;
import app.common2.StringUtils;
import app.net.FastJsonRequest;
import config.AppConfig;

import java.math.BigDecimal;

/**
 * 专家历史预测信息界面
 */
public class ContentMyExpertForecastHistory extends OSSsqBaseActivity {

  /**
   * 请求码
   */
  int requestCode = 1;

  /**
   * 专家基本信息的key
   */
  public static final String expertInfoKey = "expertInfoKey";

  /**
   * 列表适配器
   */
  MyExpertForecastHistoryAdapter adapter;

  /**
   * 专家信息
   */
  ExpertInfo expertInfo;

  /**
   * 当前正在执行的请求
   */
  private FastJsonRequest pendingRequest;

  /**
   * 标题
   */
  private TitleFragment titleFragment;

  /**
   * 信息容器
   */
  @Bind(R.id.my_expert_forecast_history_info_container)
  LinearLayout infoContainer;

  /**
   * 专家头像
   */
  @Bind(R.id.my_expert_forecast_history_expert_logo)
  RoundImageView expertAva;

  /**
   * 收益标签
   */
  @Bind(R.id.my_expert_forecast_history_income_lab)
  TextView incomeLab;

  /**
   * 总收益
   */
  @Bind(R.id.my_expert_forecast_history_income)
  TextView totalIncome;

  /**
   * 刷新视图
   */
  @Bind(R.id.my_expert_history_refreshView)
  PullToRefreshView refreshView;

  /**
   * 列表视图
   */
  @Bind(R.id.my_expert_history_container_list)
  JudgeListView listView;

  /**
   * 空视图
   */
  @Bind(R.id.my_expert_history_empty_placeholder)
  LinearLayout emptyView;

  /**
   * 进度条
   */
  @Bind(R.id.my_expert_history_progress)
  ProgressBar progressBar;

  /**
   * Number of items asked for per loadPage call; every page request uses the same size.
   */
  private int pageSize = 20;

  @Override
  protected View createContentView() {
    return inflateView(R.layout.lt_page_my_expert_forecast_history);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ButterKnife.bind(this);
    // 获取参数
    Bundle bundle = getIntent().getExtras();

    // Without the extra, expertInfo stays null: the avatar step is skipped, but the adapter is
    // still created with null.
    if ((bundle != null) && bundle.containsKey(expertInfoKey)) {
      expertInfo = (ExpertInfo) bundle.getSerializable(expertInfoKey);
    }

    if (expertInfo != null) {
      showExpertAvatar(expertInfo);
    }

    // setupViews must run before setupListeners, since it creates titleFragment, which
    // setupListeners dereferences.
    setupViews();
    setupListeners();

    // 索取首页信息
    loadPage(0);
  }

  /**
   * Cancels and drops any request still pending before starting a new one, so pendingRequest
   * always refers to the latest page request; the response listener is given the offset it belongs
   * to.
   */
  final void loadPage(int offset) {
    if (pendingRequest != null) {
      pendingRequest.cancel();
      pendingRequest = null;
    }

    pendingRequest = SsqApi.requestMyExpertForecastList(
        offset,
        pageSize, new ExpertHistoryResponseListener(this,
            offset),
            new ExpertHistoryErrorListener2(this));
  }

  /**
   * 在界面上更新专家的头像
   * 
   * @param expertInfo 专家信息
   */
  void showExpertAvatar(ExpertInfo expertInfo) {
    // An empty or null image name yields an empty URL without calling getImageUrl; the image is
    // loaded through the loader registered under imageLoaderKey_Mine.
    String url = StringUtils.isEmpty(expertInfo.getImage()) ? ""
            : expertInfo.getImageUrl();
    expertAva.setImageUrl(
        url,
        ImageLoaderUtils.getLoaderByKey(AppConfig.appContext,
            "imageLoaderKey_Mine"));
  }

  /**
   * 在界面上更新专家总收益
   * 
   * @param totalIncome 总收益
   */
  void showTotalIncome(BigDecimal totalIncome) {

    // The BigDecimal is inserted through the string resource's format placeholder.
    this.totalIncome
            .setText(getResources().getString(
                R.string.my_expert_item_total_income,
                totalIncome));
  }

  /**
   * 绑定监听器
   */
  private void setupListeners() {
    listView.setOnScrollListener(new ExpertHistoryScrollListener(this));
    // 刷新
    refreshView
        .setOnHeaderRefreshListener(new ExpertHistoryRefreshListener(this));

    // 加载更多数据
    refreshView.setOnFooterRefreshListener(new ExpertHistoryLoadMoreListener(
        this));

    titleFragment.setRightButtonListener(new ExpertHistoryTitleButtonCallback(this));
    expertAva.setOnClickListener(new ExpertAvatarClickListener(this));
  }

  /**
   * 创建视图
   */
  private void setupViews() {
    // 初始化标题
    titleFragment = new TitleFragment();
    titleFragment.setTitle(getResources().getString(
        R.string.page_my_expert_forecast_history));
    addFragment(R.id.my_expert_forecast_history, titleFragment);

    // The right title button is shown here; its click handling is attached later, in
    // setupListeners.
    titleFragment.setRightButtonVisible(true);

    adapter = new MyExpertForecastHistoryAdapter(this, expertInfo);
    listView.setAdapter(adapter);

    // The empty placeholder gets the no-record message, and the avatar falls back to the default
    // user image both while loading and on error.
    LotteryViewStyler.fillLinearLayout(this, emptyView, getResources()
        .getString(R.string.my_expert_forecast_record_empty));
    expertAva.setDefaultImageResId(R.drawable.lt_user_img);
    expertAva.setErrorImageResId(R.drawable.lt_user_img);
    LotteryViewStyler.styleLargeProgressBar(progressBar);

    // 装配布局
    ViewFinders.linearLayout().margins(0, 38, 0, 38).applyChecked(infoContainer);
    ViewFinders.view().width(90).height(90).applyChecked(expertAva);
    ViewFinders.textView().textSize(50).applyChecked(totalIncome);
    ViewFinders.textView().textSize(28).marginLeft(16).marginRight(20)
        .applyChecked(incomeLab);
    
  }

  /**
   * Only results for requestCode are handled: OK reloads from offset 0 (replacing any pending
   * request), a cancel closes this screen, and any other result code or request code is ignored.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == this.requestCode && resultCode == RESULT_OK) {
      loadPage(0);
    } else if (requestCode == this.requestCode && resultCode == RESULT_CANCELED) {
      finish();
    }
  }

}
