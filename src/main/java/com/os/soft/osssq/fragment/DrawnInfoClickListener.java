/*
 * Opens the draw-info list screen on click. Any click within 800 ms of the last accepted one is
 * dropped, so a double tap opens it once.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentDrawnInfoListActivity;

import app.common2.ActivityUtils;

class DrawnInfoClickListener implements View.OnClickListener {
    final ContentForecastFragment fragment;

    /**
     * Zero lets the first click through, since the current time is far beyond 800 ms.
     */
    private long lastClickTime = 0;

    DrawnInfoClickListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }

        lastClickTime = System.currentTimeMillis();

        ActivityUtils.startActivity(fragment.getActivity(), ContentDrawnInfoListActivity.class);

    }
}
