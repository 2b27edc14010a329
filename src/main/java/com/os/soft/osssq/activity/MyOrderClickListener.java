/*
 * Opens the mall's order view by calling the myorder JavaScript function in the activity's web
 * view. Taps within 800 ms of the last accepted one are ignored.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class MyOrderClickListener implements View.OnClickListener {

    final ContentMallActivity activity;

    private long lastClickTime = 0;

    MyOrderClickListener(ContentMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        activity.webView.loadUrl("javascript:myorder()");
    }
}
