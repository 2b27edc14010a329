/*
 * Opens ContentHelpActivity from the settings screen. A tap within 800 ms of the last accepted one
 * is ignored; lastClickTime starts at 0, which lets the first tap through.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

class HelpClickListener implements View.OnClickListener {

    final ContentSettingActivity activity;

    private long lastClickTime;
    HelpClickListener(ContentSettingActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if(System.currentTimeMillis() - lastClickTime < 800){ return; }
        lastClickTime = System.currentTimeMillis();
        ActivityUtils.startActivity(activity, ContentHelpActivity.class);
    }
}
