/*
 * Starts the omission hot/cool activity directly through ActivityUtils, without the login-gated
 * navigator, and ignores taps that arrive under 800 ms after the last accepted tap.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import app.common2.ActivityUtils;

import com.os.soft.osssq.activity.ContentOmissionHotCoolActivity;

class AnalysisOmissionHotCoolClickListener implements View.OnClickListener {
    final ContentAnalysisChoiceFragment fragment;

    private long lastClickTime = 0;

    AnalysisOmissionHotCoolClickListener(ContentAnalysisChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 800) {
            return;
        }
        // This line is reached only for accepted taps, so the 800 ms window is measured from the
        // last tap that actually opened the screen.
        lastClickTime = System.currentTimeMillis();
        ActivityUtils.startActivity(this.fragment.getActivity(), ContentOmissionHotCoolActivity.class);
    }
}
