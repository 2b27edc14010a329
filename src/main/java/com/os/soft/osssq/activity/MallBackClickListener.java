/*
 * Back button for the integral mall page that forwards to the activity's back handling, ignoring
 * taps within 500 ms of the last accepted one.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class MallBackClickListener implements View.OnClickListener {
    final ContentIntegralMallActivity activity;
    private long lastClickTime;

    MallBackClickListener(final ContentIntegralMallActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - this.lastClickTime >= 500) {
            this.lastClickTime = System.currentTimeMillis();
            activity.onBackPressed();
        }
    }
}
