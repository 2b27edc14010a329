/*
 * Click handler for the offline-upload title's cancel button. It ignores repeat taps within 800
 * ms, finishes the activity, and picks the exit animation from the boolean extra
 * IsSystemConfigActivity.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrimex.lottery.R;

class OfflineUploadCancelClickListener implements View.OnClickListener {
    final OfflineUploadTitleButtonBinder outer;

    private long lastClickTime;

    OfflineUploadCancelClickListener(OfflineUploadTitleButtonBinder outer) {
        this.outer = outer;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        // lastClickTime starts at 0, so the first tap always passes; a tap 500 ms after the last
        // accepted one returns early.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        Bundle bundle = outer.activity.getIntent().getExtras();
        boolean onConfig = false;
        // A missing bundle or a missing key leaves onConfig false, which selects the slide-out-top
        // exit.
        if (null != bundle && bundle.containsKey("IsSystemConfigActivity")) {
            onConfig = bundle.getBoolean("IsSystemConfigActivity", false);
        }
        // finish comes before overridePendingTransition so that the chosen animation applies to
        // this activity's exit.
        outer.activity.finish();
        if (!onConfig) {
            outer.activity.overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
        } else {
            outer.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
