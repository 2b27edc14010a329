/*
 * Debounced ButterKnife click handler for the ranking menu's first title. After the base class
 * filters out rapid repeats, doClick passes the clicked view to the fragment's onTitleClick, the
 * same method the second title uses.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RankingMenuFirstTitleClickListener extends DebouncingOnClickListener {

    private final ExpertForecastRankingTypeMenuFragment$$ViewBinder binder;
    private final ExpertForecastRankingTypeMenuFragment fragment;

    RankingMenuFirstTitleClickListener(ExpertForecastRankingTypeMenuFragment$$ViewBinder b, ExpertForecastRankingTypeMenuFragment f) {
        this.binder = b;
        this.fragment = f;
    }

    @Override
    public void doClick(View view) {
        fragment.onTitleClick(view);
    }

}
