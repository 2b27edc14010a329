/*
 * Opens the forecast-record screen on click. Clicks within 500 ms of the last accepted one are
 * ignored.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentForecastRecordActivity;

import app.common2.ActivityUtils;

class ForecastRecordClickListener implements View.OnClickListener {
    final ContentForecastFragment fragment;

    /**
     * Starting at 1 instead of the current time lets the very first click through.
     */
    private long lastClickTime = 1;

    ForecastRecordClickListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }

        lastClickTime = System.currentTimeMillis();

        ActivityUtils.startActivity(fragment.getActivity(), ContentForecastRecordActivity.class);
    }
}
