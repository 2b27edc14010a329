/*
 * Closes the web base screen when its close button is pressed. Clicks within 500 ms of the last
 * accepted one are ignored, so finish is not called again while the screen is closing.
 */
package com.os.soft.osssq.activity;

import android.view.View;

/**
 * 点击关闭页面
 *
 */
class WebBaseFinishClickListener implements View.OnClickListener {
    final ContentWebBaseActivity activity;
    private long lastClickTime;

    WebBaseFinishClickListener(ContentWebBaseActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        // lastClickTime starts at 0, so the first tap always passes.
        if (System.currentTimeMillis() - this.lastClickTime < 500L) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();
        this.activity.finish();
    }
}
