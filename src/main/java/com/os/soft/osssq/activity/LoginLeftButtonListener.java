/*
 * When the title bar's left button is ready, styles it with LotteryViewStyler using the cancel
 * string, so the login screen's title shows a cancel button.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class LoginLeftButtonListener implements TitleFragment.LeftButtonListener {

    final ContentLoginActivity activity;

    LoginLeftButtonListener(ContentLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonReady(Button view) {
        LotteryViewStyler.styleTitleButton(activity, R.string.common_btn_cancel, view);
    }
}
