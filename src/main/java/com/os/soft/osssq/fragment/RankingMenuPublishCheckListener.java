/*
 * Forwards every change of the publish check box to the fragment's showPublishChanged with the new
 * checked value. Unlike the title click handlers, it has no debounce.
 */
package com.os.soft.osssq.fragment;

import android.widget.CompoundButton;

final class RankingMenuPublishCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ExpertForecastRankingTypeMenuFragment$$ViewBinder binder;
    private final ExpertForecastRankingTypeMenuFragment fragment;

    RankingMenuPublishCheckListener(ExpertForecastRankingTypeMenuFragment$$ViewBinder b, ExpertForecastRankingTypeMenuFragment f) {
        this.binder = b;
        this.fragment = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        fragment.showPublishChanged(checked);
    }

}
