/*
 * Click handler for the expert forecast detail fragment. The ButterKnife base class filters out
 * rapid repeat clicks, and doClick then passes the clicked view to the fragment's unLock.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ExpertUnlockClickListener extends DebouncingOnClickListener {

    private final ExpertForecastDetailFragment$$ViewBinder binder;
    private final ExpertForecastDetailFragment fragment;

    ExpertUnlockClickListener(ExpertForecastDetailFragment$$ViewBinder b, ExpertForecastDetailFragment f) {
        this.binder = b;
        this.fragment = f;
    }

    @Override
    public void doClick(View view) {
        fragment.unLock(view);
    }

}
