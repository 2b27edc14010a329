/*
 * On click, calls onReset on the ForecastingView's newsListener if one is registered; otherwise
 * the click has no effect.
 */
package com.os.soft.osssq.components;

import android.view.View;

class ForecastingPrimaryClickListener implements View.OnClickListener {
    final ForecastingView view;

    ForecastingPrimaryClickListener(ForecastingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.newsListener != null) {
            view.newsListener.onReset();
        }
    }
}
