/*
 * Opens the trend-chart screen from the analysis choice fragment on click.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentTrendChartActivity;

import app.common2.ActivityUtils;

class TrendChartClickListener implements View.OnClickListener {
    final ContentAnalysisChoiceFragment fragment;

    /**
     * Zero lets the first click through. Later clicks within 800 ms of the last accepted one are
     * ignored.
     */
    private long lastClickTime = 0;

    TrendChartClickListener(ContentAnalysisChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }

        lastClickTime = System.currentTimeMillis();

        ActivityUtils.startActivity(fragment.getActivity(), ContentTrendChartActivity.class);

    }
}
