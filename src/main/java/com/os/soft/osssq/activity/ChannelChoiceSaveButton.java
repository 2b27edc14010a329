/*
 * Styles the title fragment's right button as a save button when it is ready and wires it to a
 * listener that stores the chosen channel and closes ContentChannelChoiceActivity.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class ChannelChoiceSaveButton implements TitleFragment.RightButtonListener {

    final ContentChannelChoiceActivity activity;

    ChannelChoiceSaveButton(ContentChannelChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button rightBtn) {
        LotteryViewStyler.styleTitleButton(activity, R.string.common_btn_save, rightBtn);
        rightBtn.setOnClickListener(new ChannelChoiceSaveClickListener(this));
    }

}
