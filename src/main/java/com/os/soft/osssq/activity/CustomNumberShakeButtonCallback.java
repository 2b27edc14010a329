/*
 * When the title's right button is ready, gives it the scaled shake icon and a click listener that
 * ThrottledClickListener creates around a CustomNumberShakeClickListener, which refills both
 * panels.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

import touch.ThrottledClickListener;

class CustomNumberShakeButtonCallback implements TitleFragment.RightButtonListener {

    final ContentCustomNumberActivity activity;

    CustomNumberShakeButtonCallback(final ContentCustomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button rightBtn) {
        LotteryViewStyler.setButtonIcon(activity, R.drawable.title_yaoyiyao_btn, rightBtn);

        rightBtn.setOnClickListener(ThrottledClickListener
                .create(new CustomNumberShakeClickListener(this)));
    }
}
