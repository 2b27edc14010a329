/*
 * Gives the forecast history title bar's right button the reward icon selector and a click
 * listener. The listener holds this callback and reads the activity's expert data through it.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

/**
 * 抬头功能
 */
class ExpertHistoryTitleCallback implements TitleFragment.RightButtonListener {
    final ContentExpertForecastHistoryActivity activity;

    ExpertHistoryTitleCallback(ContentExpertForecastHistoryActivity activiyt) {
        this.activity = activiyt;
    }

    @Override
    public void onRightButtonReady(Button buttonView) {
        LotteryViewStyler.setButtonIcon(activity, R.drawable.lt_btn_bestow_selector, buttonView);
        buttonView.setOnClickListener(new ExpertHistoryRewardClickListener(this));
    }
}
