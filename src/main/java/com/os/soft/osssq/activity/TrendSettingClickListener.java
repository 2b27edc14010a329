/*
 * Opens ContentTrendSettingActivity from the trend chart with a plain Intent. Taps less than 500
 * ms after the last accepted one are ignored, a shorter window than the 800 ms used by the other
 * debounced listeners.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.view.View;

class TrendSettingClickListener implements View.OnClickListener {

    private long lastClickTime;
    final TrendSettingButtonCallback callback;

    TrendSettingClickListener(TrendSettingButtonCallback callback) {
        this.callback = callback;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        // lastClickTime starts at 0, so the first tap always passes.
        if(System.currentTimeMillis() - lastClickTime< 500){ return; }
        lastClickTime = System.currentTimeMillis();
        callback.activity.startActivity(new Intent(callback.activity, ContentTrendSettingActivity.class));
    }
}
