/*
 * On click, calls startForecast(0) unless the shared forecast manager reports a run in progress;
 * in that case it only shows a toast. Clicks within 500 ms of the last accepted one are ignored,
 * and starting the timestamp at 1 lets the first click through.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;
import forecast.ForecastManager;

class EvolveClickListener implements View.OnClickListener {
    final ContentForecastFragment fragment;

    private long lastClickTime = 1;

    EvolveClickListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }

        lastClickTime = System.currentTimeMillis();

        if (ForecastManager.getInstance().isRunning()) {
            CommonUtils2.showToast(fragment.getActivity().getString(R.string.forecast_evolve_doing_toast));

        } else {
            fragment.startForecast(0);
        }
    }
}
