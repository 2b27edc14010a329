/*
 * Opens the channel choice screen from settings, ignoring clicks that arrive less than 800 ms
 * after the last accepted click.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

class LotteryChannelClickListener implements View.OnClickListener {

    final ContentSettingActivity activity;
    private long lastClickTime;

    LotteryChannelClickListener(ContentSettingActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        // For example, with an accepted click at 5000 ms, a click at 5799 ms is ignored and one at
        // 5800 ms opens the screen.
        if (System.currentTimeMillis() - lastClickTime < 800L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        ActivityUtils.startActivity(activity, ContentChannelChoiceActivity.class);
    }

}
