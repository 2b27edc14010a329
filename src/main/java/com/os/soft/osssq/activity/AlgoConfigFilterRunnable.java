/*
 * Runnable that applies a loaded forecast filter to the activity reached through the callback: it
 * restores the selected mode, displays the filter, then hides the progress container.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.pojo.ForecastFilter;

class AlgoConfigFilterRunnable implements Runnable {
    final AlgoConfigLoadCallback outer;
    final ForecastFilter filter;

    AlgoConfigFilterRunnable(AlgoConfigLoadCallback outer, ForecastFilter filter) {
        this.outer = outer;
        this.filter = filter;
    }

    @Override
    public void run() {
        outer.activity.restoreSelectedMode();
        outer.activity.displayFilters(filter);
        // The progress container is hidden only after the filter has been displayed.
        outer.activity.progressBarContainer.setVisibility(View.GONE);
    }
}
