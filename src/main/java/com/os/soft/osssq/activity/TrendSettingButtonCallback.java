/*
 * Gives the trend chart's right title button the settings icon. It wires the button to
 * TrendSettingClickListener, which opens the settings screen through this callback's activity.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class TrendSettingButtonCallback implements TitleFragment.RightButtonListener {


    final ContentTrendChartActivity activity;

    TrendSettingButtonCallback(ContentTrendChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button button) {
        LotteryViewStyler.setButtonIcon(activity, R.drawable.title_setting_btn, button);
        button.setOnClickListener(new TrendSettingClickListener(this));
    }
}
