/*
 * Opens ContentThanksActivity from the settings screen on every tap. Unlike HelpClickListener, it
 * has no debounce.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

class ThanksClickListener implements View.OnClickListener {

    final ContentSettingActivity activity;
    ThanksClickListener(ContentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(activity, ContentThanksActivity.class);
    }


}
