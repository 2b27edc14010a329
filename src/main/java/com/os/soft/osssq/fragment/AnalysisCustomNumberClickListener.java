/*
 * Starts the custom-number activity from the analysis-choice fragment when tapped, with no login
 * check, and ignores taps that come too soon after the last accepted one.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import app.common2.ActivityUtils;

import com.os.soft.osssq.activity.ContentCustomNumberActivity;

class AnalysisCustomNumberClickListener implements View.OnClickListener {
    final ContentAnalysisChoiceFragment fragment;

    private long lastClickTime = 0;

    AnalysisCustomNumberClickListener(ContentAnalysisChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Example: with taps at 1000 ms and 1600 ms, the second is dropped because 600 < 800.
        // Rejected taps leave lastClickTime unchanged.
        if (currentTime - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        ActivityUtils.startActivity(this.fragment.getActivity(), ContentCustomNumberActivity.class);
    }
}
