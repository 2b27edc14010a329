/*
 * Styles the title fragment's left button as a cancel button once it is ready and attaches a
 * listener that closes ContentChannelChoiceActivity without saving anything.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class ChannelChoiceCancelButton implements TitleFragment.LeftButtonListener {

    final ContentChannelChoiceActivity activity;

    ChannelChoiceCancelButton(ContentChannelChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonReady(Button leftBtn) {
        LotteryViewStyler.styleTitleButton(activity, R.string.common_btn_cancel, leftBtn);
        // A new listener is created for each ready button, so each button keeps its own click-time
        // state.
        leftBtn.setOnClickListener(new ChannelChoiceCancelClickListener(this));
    }
}
