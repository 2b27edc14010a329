/*
 * Back action for the trend chart title. It saves the activity's state before finishing it, so the
 * save runs while the activity is still alive.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.fragment.TitleFragment;

class TrendBackListener implements TitleFragment.TitleCallback {

    final ContentTrendChartActivity activity;
    TrendBackListener(ContentTrendChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.saveState();
        activity.finish();
    }
}
