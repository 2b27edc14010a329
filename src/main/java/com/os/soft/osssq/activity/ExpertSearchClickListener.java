package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

/**
 * Opens the expert search screen. No extras are passed.
 */
class ExpertSearchClickListener implements View.OnClickListener {
    final OSTitledTabBaseActivity activity;

    ExpertSearchClickListener(OSTitledTabBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.startActivity(activity, ContentExpertSearchActivity.class);
    }
}
