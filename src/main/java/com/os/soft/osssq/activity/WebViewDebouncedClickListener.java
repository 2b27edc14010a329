/*
 * Click listener for the web view screen that only debounces. An accepted click records its time,
 * and clicks within 800 ms of it are dropped.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class WebViewDebouncedClickListener implements View.OnClickListener {
    final ContentWebViewActivity activity;
    private long lastClickTime;

    WebViewDebouncedClickListener(ContentWebViewActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - this.lastClickTime < 800L) {
            return;
        }
        // Nothing runs after the timestamp is stored. An accepted click only affects when the next
        // click can pass.
        this.lastClickTime = System.currentTimeMillis();
    }
}
