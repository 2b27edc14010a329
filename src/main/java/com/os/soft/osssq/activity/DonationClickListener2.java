/*
 * Opens ContentDonationActivity from the thanks screen. Taps within 800 ms of the previous
 * accepted tap are dropped, so a quick double tap starts the screen only once.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

class DonationClickListener2 implements View.OnClickListener {

    private long lastClickTime;
    final ContentThanksActivity activity;
    DonationClickListener2(ContentThanksActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if(System.currentTimeMillis() - lastClickTime< 800){ return; }
        lastClickTime = System.currentTimeMillis();
        ActivityUtils.startActivity(activity, ContentDonationActivity.class);
    }
}
