/*
 * Turns the title bar's right button into a save button once the title fragment reports it ready.
 * It applies the shared save label and style, then attaches a ForecastSubmitClickListener2 built
 * around this callback.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class AlgoSaveButtonCallback implements TitleFragment.RightButtonListener {

    /**
     * Package-visible, so objects handed this callback can reach the owning activity.
     */
    final ContentAlgoConfigActivity activity;

    AlgoSaveButtonCallback(ContentAlgoConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button button) {
        LotteryViewStyler.styleTitleButton(activity, R.string.common_btn_save, button);
        button.setOnClickListener(new ForecastSubmitClickListener2(this));
    }
}
