/*
 * On click, calls onReset on the ForecastingView's newsListener when one is registered, and does
 * nothing otherwise.
 */
package com.os.soft.osssq.components;

import android.view.View;

class ForecastingSecondaryClickListener implements View.OnClickListener {
    final ForecastingView view;

    ForecastingSecondaryClickListener(ForecastingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.newsListener != null) {
            view.newsListener.onReset();
        }
    }
}
