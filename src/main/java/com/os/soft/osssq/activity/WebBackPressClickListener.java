/*
 * Sends a back press to the web view screen from a button. Clicks within 500 ms of the last
 * accepted one are ignored, so one fast double tap does not go back twice.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class WebBackPressClickListener implements View.OnClickListener {
    final ContentWebViewActivity activity;
    private long lastClickTime;

    WebBackPressClickListener(ContentWebViewActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - this.lastClickTime < 500L) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();
        // This uses the activity's own back handling, not finish, so that handling decides what
        // back means on this screen.
        this.activity.onBackPressed();
    }
}
