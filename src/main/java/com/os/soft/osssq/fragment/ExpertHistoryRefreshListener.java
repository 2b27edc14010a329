/*
 * Reloads forecasts from the start when the user pulls down, requesting the fragment's selected
 * type.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.components.PullToRefreshView;

final class ExpertHistoryRefreshListener implements PullToRefreshView.OnRefreshListener {

    private final ExpertForecastHistoryListFragment fragment;

    ExpertHistoryRefreshListener(ExpertForecastHistoryListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        // Offset 0 asks for the first page again.
        final int offset = 0;
        fragment.loadForecasts(fragment.selectedType, offset);
    }
}
