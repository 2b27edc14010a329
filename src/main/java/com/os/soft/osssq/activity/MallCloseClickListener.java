/*
 * Close button for the integral mall page that finishes the activity at once, with the same 500 ms
 * guard against repeated taps.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class MallCloseClickListener implements View.OnClickListener {
    final ContentIntegralMallActivity activity;
    private long lastClickTime;

    MallCloseClickListener(final ContentIntegralMallActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - this.lastClickTime >= 500) {
            this.lastClickTime = System.currentTimeMillis();
            activity.finish();
        }
    }
}
