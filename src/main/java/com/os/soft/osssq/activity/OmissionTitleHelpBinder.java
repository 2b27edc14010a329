/*
 * Title-bar listener that, once the right button exists, gives it the help icon and a click
 * handler that opens the omission help text.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

import touch.ThrottledClickListener;

class OmissionTitleHelpBinder implements TitleFragment.RightButtonListener {
    final ContentOmissionHotCoolActivity activity;

    OmissionTitleHelpBinder(ContentOmissionHotCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button rightButton) {
        LotteryViewStyler.setButtonIcon(activity, R.drawable.title_help_btn, rightButton);
        // ThrottledClickListener wraps the help listener, which has no repeat-tap guard of its
        // own.
        rightButton.setOnClickListener(ThrottledClickListener.create(new OmissionHelpClickListener(this)));
    }
}
