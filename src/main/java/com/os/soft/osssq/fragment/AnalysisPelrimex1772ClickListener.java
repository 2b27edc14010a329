/*
 * Tap handler built with the analysis-choice fragment. It uses the fragment only to get the host
 * activity for the navigator call, and passes null as the extras argument.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import app.account.ActivityNavigator;

import com.os.soft.osssq.activity.ContentPelrimex1772Activity;

/**
 * Opens ContentPelrimex1772Activity through the login-gated navigator. Taps within 800 ms of the
 * last accepted one are dropped.
 */
class AnalysisPelrimex1772ClickListener implements View.OnClickListener {
    final ContentAnalysisChoiceFragment fragment;

    private long lastClickTime = 0;

    AnalysisPelrimex1772ClickListener(ContentAnalysisChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // While lastClickTime is still zero the first tap always passes. A tap 300 ms after an
        // accepted one is dropped.
        if (currentTime - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        ActivityNavigator.startActivityIfLoggedIn(this.fragment.getActivity(), ContentPelrimex1772Activity.class, null);
    }
}
