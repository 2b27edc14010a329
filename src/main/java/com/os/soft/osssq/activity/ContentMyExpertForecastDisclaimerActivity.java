/*
 * Shows the paid-expert disclaimer screen. onCreate adds a title fragment, binds the text view and
 * button through ButterKnife, and reads the expert passed in the intent extras. It then sizes and
 * spaces the views and attaches the accept listener. The click handler is given this activity, so
 * it can reach expertInfo and the bound views.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.LotteryViewStyler;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

/**
 * 我的专家预测收费专家声明页
 */
public class ContentMyExpertForecastDisclaimerActivity extends OSSsqBaseActivity {

  /**
   * 专家信息
   */
  public static final String expertInfoKey = "expertInfo";
  /**
   * 是否接受声明
   */
  public static final String disclaimerAcceptedKey = "disclaimerAccepted";

  /**
   * 专家信息
   */
  ExpertInfo expertInfo;

  /**
   * 声明文本
   */
  @Bind(R.id.my_expert_forecast_disclaimer_text)
  TextView textView;
  
  /**
   * 让用户驱动的按钮
   */
  @Bind(R.id.my_expert_forecast_disclaimer_button)
  Button button;
  
  @Override
  protected View createContentView() {
    return inflateView(R.layout.lt_page_my_expert_forecast_disclaimer);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The title fragment is added and the ButterKnife bind done before applyLayout and
    // setupListeners, which both dereference the bound textView and button.
    setupTitle();
    ButterKnife.bind(this);
    
    // 提取参数
    Bundle bundle = getIntent().getExtras();
    
    // A missing extras bundle or a missing expert key closes the screen, but finish only schedules
    // the close: the remaining steps still run, with expertInfo left null.
    if ((bundle == null) || !bundle.containsKey(expertInfoKey)) {
      finish();
    } else {
      expertInfo = (ExpertInfo) bundle.getSerializable(expertInfoKey);
    }

    applyLayout();
    setupListeners();
  }

  /**
   * 装配标题
   */
  private void setupTitle() {
    TitleFragment title = new TitleFragment();
    title.setTitle("收费专家声明");
    addFragment(R.id.my_expert_forecast_disclaimer_titleContainer, title);
  }

 /**
  * 应用布局要求
  */
  private void applyLayout() {
    // The size is given in raw pixels, so the value from ConfigIds is used without conversion.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        ConfigIds.getTextSize28());
    textView.setText(R.string.disclaimer_text);
    LotteryViewStyler.styleHighlightButton(this, button);
    
    ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).leftMargin = ScreenAdapter
        .getInstanceCached().scaleInt(27);
    ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).rightMargin = ScreenAdapter
        .getInstanceCached().scaleInt(27);
    
    // Design units scaled to the screen: 28 for the text's top and side margins, 100 for its
    // bottom margin.
    int longSpace = ScreenAdapter.getInstanceCached().scaleInt(100);
    int shortSpace = ScreenAdapter.getInstanceCached().scaleInt(28);
    
    ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).topMargin = shortSpace;
    ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).leftMargin = shortSpace;
    ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).rightMargin = shortSpace;
    ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).bottomMargin = longSpace;
  }

  /**
   * 装配监听器
   */
  private void setupListeners() {
    button.setOnClickListener(new DisclaimerAcceptClickListener(this));
  }
}
