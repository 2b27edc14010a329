/*
 * Close button for the charge web page that finishes the activity outright rather than stepping
 * back, with a 500 ms guard against repeated taps.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ChargeWebCloseClickListener implements View.OnClickListener {
    final ContentIntegralChargeWebActivity activity;
    private long lastClickTime;

    ChargeWebCloseClickListener(final ContentIntegralChargeWebActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        // A tap 499 ms after the last accepted one is ignored, and one at 500 ms goes through.
        if (System.currentTimeMillis() - this.lastClickTime >= 500) {
            this.lastClickTime = System.currentTimeMillis();
            activity.finish();
        }
    }
}
