/*
 * Closes the web view screen when its button is pressed. Clicks within 500 ms of the last accepted
 * one are ignored, so finish is not called again during closing.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class WebViewFinishClickListener implements View.OnClickListener {
    final ContentWebViewActivity activity;
    private long lastClickTime;

    WebViewFinishClickListener(ContentWebViewActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - this.lastClickTime < 500L) {
            return;
        }
        // The time is only updated for accepted clicks, so a steady run of taps closes the screen
        // on the first one.
        this.lastClickTime = System.currentTimeMillis();
        this.activity.finish();
    }
}
