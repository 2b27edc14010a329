/*
 * Turns the TitleFragment's right button into the cart delete button. It sets the delete icon and
 * wraps CartDeleteClickListener in ThrottledClickListener, so clicks reach the clear dialog only
 * through that wrapper.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

import touch.ThrottledClickListener;

class CartDeleteTitleListener implements TitleFragment.RightButtonListener {

    final ContentCartActivity activity;

    CartDeleteTitleListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onRightButtonReady(Button button) {
        LotteryViewStyler.setButtonIcon(activity, R.drawable.title_delete_btn, button);
        button.setOnClickListener(ThrottledClickListener.create(new CartDeleteClickListener(this)));
    }

}
