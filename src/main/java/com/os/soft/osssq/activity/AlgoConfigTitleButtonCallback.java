/*
 * Sets up the left title button of the algorithm config screen as a cancel button. The title
 * fragment calls onLeftButtonReady once the button exists, and BackClickListener then handles its
 * clicks with this callback as its owner.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class AlgoConfigTitleButtonCallback implements TitleFragment.LeftButtonListener {

    final ContentAlgoConfigActivity activity;

    AlgoConfigTitleButtonCallback(ContentAlgoConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonReady(Button button) {
        LotteryViewStyler.styleTitleButton(activity, R.string.common_btn_cancel, button);
        button.setOnClickListener(new BackClickListener(this));
    }

}
