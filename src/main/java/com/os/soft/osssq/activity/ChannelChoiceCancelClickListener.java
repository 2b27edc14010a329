/*
 * Closes the channel choice screen on click with a slide-to-top exit animation, ignoring taps that
 * come within 800 ms of the last accepted one.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class ChannelChoiceCancelClickListener implements View.OnClickListener {

    final ChannelChoiceCancelButton owner;
    /**
     * Starts at 0, so the first click always passes the 800 ms check.
     */
    private long lastClickTime;

    ChannelChoiceCancelClickListener(ChannelChoiceCancelButton owner) {
        this.owner = owner;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        owner.activity.finish();
        owner.activity
                .overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
    }
}
