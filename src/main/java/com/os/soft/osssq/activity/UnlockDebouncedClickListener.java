/*
 * Submits the unlock payment when the buy button is pressed. Clicks within 800 ms of the last
 * accepted one are dropped, so one tap sends one request.
 */
package com.os.soft.osssq.activity;

import android.view.View;

/**
 * 点击购买须阅读按钮提交支付
 * Debounced click listener with 800ms threshold to prevent accidental double-tap.
 */
class UnlockDebouncedClickListener implements View.OnClickListener {

    final ContentUnlockActivity activity;

    private long lastClickTime;

    UnlockDebouncedClickListener(ContentUnlockActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - this.lastClickTime < 800L) {
            return;
        }
        // Only accepted clicks update the time. A run of fast taps therefore gets through once
        // every 800 ms, not never.
        this.lastClickTime = System.currentTimeMillis();

        activity.submitPayment();
    }
}
