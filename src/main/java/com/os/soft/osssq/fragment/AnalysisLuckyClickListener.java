/*
 * Starts the lucky-choice activity through ActivityNavigator.startActivityIfLoggedIn with null
 * extras, and ignores taps within 800 ms of the last accepted one.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import app.account.ActivityNavigator;

import com.os.soft.osssq.activity.ContentLuckyChoiceActivity;

class AnalysisLuckyClickListener implements View.OnClickListener {
    final ContentAnalysisChoiceFragment fragment;

    /**
     * This is zero at construction, so the first tap always passes the 800 ms check. Only accepted
     * taps update it.
     */
    private long lastClickTime = 0;

    AnalysisLuckyClickListener(ContentAnalysisChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        ActivityNavigator.startActivityIfLoggedIn(this.fragment.getActivity(), ContentLuckyChoiceActivity.class, null);
    }
}
