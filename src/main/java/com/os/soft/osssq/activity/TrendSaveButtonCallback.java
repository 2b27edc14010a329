/*
 * Gives the trend settings screen's right title button the shared save label and style. It wires
 * the button to TrendSaveClickListener, which reads the form through this callback's activity
 * field.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class TrendSaveButtonCallback implements TitleFragment.RightButtonListener {

    final ContentTrendSettingActivity activity;
    TrendSaveButtonCallback(ContentTrendSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button button) {
        LotteryViewStyler.styleTitleButton(activity, R.string.common_btn_save, button);
        button.setOnClickListener(new TrendSaveClickListener(this));
    }
}
