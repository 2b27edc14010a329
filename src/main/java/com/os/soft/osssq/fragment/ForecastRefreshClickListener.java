/*
 * Click handler that passes to the fragment's handleForecastClick. Clicks within 800 ms of the
 * last accepted one are dropped, so a double tap triggers it once.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

class ForecastRefreshClickListener implements View.OnClickListener {

    final ContentForecastFragment fragment;

    private long lastClickTime = 0;

    ForecastRefreshClickListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }

        lastClickTime = System.currentTimeMillis();

        fragment.handleForecastClick();
    }
}
