/*
 * Opens the points recharge web screen from the unlock screen. Clicks within 800 ms of the last
 * accepted one are dropped, so a double tap does not start the screen twice.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

/**
 * 打开积分充值页面
 *
 */
class IntegralChargeClickListener implements View.OnClickListener {
    final ContentUnlockActivity activity;
    private long lastClickTime;

    IntegralChargeClickListener(ContentUnlockActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        // The first click always passes, because lastClickTime starts at 0.
        if (System.currentTimeMillis() - this.lastClickTime < 800L) {
            return ;
        }
        this.lastClickTime = System.currentTimeMillis();
        ActivityUtils.startActivity(activity, ContentIntegralChargeWebActivity.class);
    }
}
