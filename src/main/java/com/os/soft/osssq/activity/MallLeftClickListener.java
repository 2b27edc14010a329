/*
 * Makes the mall screen's left button act as back, and ignores any tap that comes less than 500 ms
 * after the last accepted one.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class MallLeftClickListener implements View.OnClickListener {

    final ContentMallActivity activity;

    private long lastClickTime = 0;

    MallLeftClickListener(ContentMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // For example, a tap 300 ms after the last accepted one is dropped, so back is not pressed
        // twice.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        activity.onBackPressed();
    }
}
