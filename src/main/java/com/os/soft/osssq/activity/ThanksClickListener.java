package com.os.soft.osssq.activity;

import android.view.View;

import helpers.ActivityNavigator;

class ThanksClickListener implements View.OnClickListener {

    final ContentSettingActivity activity;
    ThanksClickListener(ContentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // There is no repeat-click guard here, so every tap starts the thanks screen.
        ActivityNavigator.startActivity(activity, ContentThanksActivity.class);
    }


}
