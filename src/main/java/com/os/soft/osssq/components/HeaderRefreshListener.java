/*
 * Hides the given ForecastRecordSelectView when the watched animation ends; start and repeat do
 * nothing.
 */
package com.os.soft.osssq.components;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the record list once its slide-out animation has ended.
 */
class HeaderRefreshListener implements Animation.AnimationListener {
    final ForecastRecordSelectView view;

    HeaderRefreshListener(ForecastRecordSelectView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
