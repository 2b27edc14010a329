/*
 * Runs on the UI thread once the forecast settings are saved: it hides the progress container,
 * closes the activity and plays the slide-out-to-top exit animation.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class ForecastFinishRunnable implements Runnable {
    final ForecastSubmitCallback outer;

    ForecastFinishRunnable(ForecastSubmitCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.activityHolder.activity.progressBarContainer.setVisibility(View.GONE);
        outer.outer.activityHolder.activity.finish();
        // overridePendingTransition must come right after finish() for this exit animation to
        // replace the default one.
        outer.outer.activityHolder.activity.overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
    }
}
