/*
 * Click listener that opens the expert ranking explanation screen from the titled tab activity,
 * with no extras.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ActivityUtils;

class ExpertExplainClickListener implements View.OnClickListener {
    final OSTitledTabBaseActivity activity;

    ExpertExplainClickListener(OSTitledTabBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(activity, ContentExpertRankingExplainActivity.class);
    }
}
