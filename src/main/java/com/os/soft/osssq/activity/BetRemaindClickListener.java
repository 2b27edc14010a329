/*
 * Opens the ContentBetRemaindActivity screen from settings and ignores repeat clicks that arrive
 * within 800 ms of the last accepted one.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

class BetRemaindClickListener implements View.OnClickListener {

    final ContentSettingActivity activity;
    private long lastClickTime;

    BetRemaindClickListener(ContentSettingActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        // Dropped clicks do not update lastClickTime, so the 800 ms window always counts from the
        // last click that opened the screen.
        if (System.currentTimeMillis() - lastClickTime < 800L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        ActivityUtils.startActivity(activity, ContentBetRemaindActivity.class);
    }

}
