/*
 * Shows the current user's expert panel: a title, an expert info fragment, three record menu items
 * and a forecast button. onCreate binds the views, adds both fragments, requests the expert info
 * by user name, styles the controls and wires the click listeners, each of which holds this
 * activity. onResume requests the info again. updateForecastButton reflects the publish state of
 * whatever ExpertInfo sits in expertInfo.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ItemMenu;
import com.os.soft.osssq.fragment.ExpertInfoFragment;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;

import app.account.OSAuthManager;
import app.config2.ConfigIds;

public class ContentMyExpertForecastActivity extends OSSsqBaseActivity {

    ExpertInfo expertInfo;
    ExpertInfoFragment expertInfoFragment;


    @Bind(R.id.my_expert_forecast_my_forecast_record)
    ItemMenu myForecastRecordItem;
    @Bind(R.id.my_expert_forecast_bought_record)
    ItemMenu boughtRecordItem;
    @Bind(R.id.my_expert_forecast_reward_record)
    ItemMenu rewardRecordItem;
    @Bind(R.id.my_expert_forecast_progressbar)
    ProgressBar progressBar;
    @Bind(R.id.my_expert_forecast_forecast)
    Button btnForecast;


    @Override
    protected View createContentView() {
        return this.inflateView(R.layout.lt_page_my_expert_forecast);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before any setup step, since setupButtons and setupClickListeners use
        // the bound fields.
        ButterKnife.bind(this);
        setupTitle();
        setupExpertInfoFragment();
        loadExpertInfo();
        setupButtons();
        setupClickListeners();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to this screen, and each time it requests
        // the expert info anew.
        loadExpertInfo();
    }

    /**
     * 请求专家信息
     */
    private void loadExpertInfo() {
        // The user name comes from the current user held by OSAuthManager. Replies go to
        // ExpertInfoListener or MyExpertForecastErrorListener, both built with this activity.
        SsqApi.requestMyExpertInfo(String.valueOf(OSAuthManager.getCurrentUser().getUserName()),
                new ExpertInfoListener(this), new MyExpertForecastErrorListener(this));
    }



    /**
     * 设置头部
     */
    private void setupTitle() {
        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle("我的预测");
        addFragment(R.id.my_expert_forecast_titleContainer, titleFragment);
    }

    /**
     * 设置专家信息面板
     */
    private void setupExpertInfoFragment() {
        expertInfoFragment = new ExpertInfoFragment();
        addFragment(R.id.my_expert_forecast_expert_info_fragment_container, expertInfoFragment);

    }

    /**
     * 设置按钮
     */
    private void setupButtons() {
        LotteryViewStyler.styleLargeProgressBar(progressBar);

        ViewFinders.textView()
                .textSize(28)
                .margins(30,0,30,30)
                .padding(0,26,0,26).applyChecked(btnForecast);

        // Each menu item gets right padding equal to the configured 32 margin, and zero on the
        // other three sides.
        myForecastRecordItem.setPadding(0,0, ConfigIds.getMargin32(),0);
        boughtRecordItem.setPadding(0,0,ConfigIds.getMargin32(),0);
        rewardRecordItem.setPadding(0,0,ConfigIds.getMargin32(),0);
    }

    private void setupClickListeners() {
        rewardRecordItem.setOnClickListener(new MyExpertForecastBestowClickListener(this));
        btnForecast.setOnClickListener(new MyExpertForecastPostClickListener(this));
        myForecastRecordItem.setOnClickListener(new MyExpertForecastHistoryClickListener(this));
        boughtRecordItem.setOnClickListener(new MyExpertForecastConsumeClickListener(this));
    }

    /**
     * 更新预测按钮
     */
    final void updateForecastButton(){
        // Does nothing while expertInfo is null. If the forecast is not published, the button is
        // enabled and shows the unpublished text. If it is published, the button is disabled and
        // its text is formatted with the current issue; for example, issue 123 fills the
        // placeholder in my_expert_forecast_published.
        if (expertInfo != null) {
            if (!expertInfo.getIsPublished()) {
                btnForecast.setText(getResources().getString(R.string.my_expert_forecast_unPublish));
                btnForecast.setEnabled(true);
            } else {
                btnForecast.setText(getResources().getString(R.string.my_expert_forecast_published, expertInfo.getCurrentIssue()));
                btnForecast.setEnabled(false);
            }
        }
    }

}
