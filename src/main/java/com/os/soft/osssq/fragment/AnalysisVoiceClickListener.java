package com.os.soft.osssq.fragment;

import android.view.View;

import app.common2.ActivityUtils;

import com.os.soft.osssq.activity.ContentVoiceActivity;

/**
 * Opens the voice choice screen with no login check. Taps within 800 ms of the last accepted one
 * are ignored.
 */
class AnalysisVoiceClickListener implements View.OnClickListener {
    final ContentAnalysisChoiceFragment fragment;

    private long lastClickTime = 0;

    AnalysisVoiceClickListener(ContentAnalysisChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        ActivityUtils.startActivity(this.fragment.getActivity(), ContentVoiceActivity.class);
    }
}
