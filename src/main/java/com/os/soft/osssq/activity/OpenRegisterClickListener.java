/*
 * Opens the registration screen from the login screen. Taps that come within 800 ms of the last
 * accepted one are dropped, and the first tap always passes because lastClickTime starts at 0.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

class OpenRegisterClickListener implements View.OnClickListener {

    final ContentLoginActivity activity;

    long lastClickTime = 0;

    OpenRegisterClickListener(ContentLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        ActivityUtils.startActivity(activity, ContentRegisterActivity.class, new int[]{});
    }
}
