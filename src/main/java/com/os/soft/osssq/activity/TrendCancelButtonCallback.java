/*
 * Gives the trend settings screen's left title button the shared cancel label and style. No click
 * listener is set here.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class TrendCancelButtonCallback implements TitleFragment.LeftButtonListener {

    final ContentTrendSettingActivity activity;
    TrendCancelButtonCallback(ContentTrendSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonReady(Button button) {
        LotteryViewStyler.styleTitleButton(activity, R.string.common_btn_cancel, button);
    }
}
