/*
 * Styles the right title button on the expert forecast detail page with the PK icon selector and
 * attaches an ExpertDetailPkClickListener. That listener reaches the activity through this
 * callback's activity field; ExpertDetailResponseListener sets the button's visibility from the
 * forecast's PK flag.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

/**
 *  PK按钮样式及点击事件
 */
class ExpertDetailPkButtonCallback implements TitleFragment.RightButtonListener {

    final ContentMyExpertForecastDetailActivity activity;

    ExpertDetailPkButtonCallback(ContentMyExpertForecastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button btn) {
        LotteryViewStyler.setButtonIcon(activity, R.drawable.lt_btn_pk_selector, btn);
        btn.setOnClickListener(new ExpertDetailPkClickListener(this));
    }

}
