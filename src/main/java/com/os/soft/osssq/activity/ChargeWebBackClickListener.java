/*
 * Back button for the charge web page that forwards to the activity's back handling, ignoring taps
 * within 500 ms of the last accepted one.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ChargeWebBackClickListener implements View.OnClickListener {
    final ContentIntegralChargeWebActivity activity;
    private long lastClickTime;

    ChargeWebBackClickListener(final ContentIntegralChargeWebActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        // Starting from 0, the first tap always passes; a second tap 300 ms later is dropped.
        if (System.currentTimeMillis() - this.lastClickTime >= 500) {
            this.lastClickTime = System.currentTimeMillis();
            activity.onBackPressed();
        }
    }
}
