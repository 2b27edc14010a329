/*
 * Loads the next page of forecasts when the user pulls up, using the adapter's current item count
 * as the offset. With 20 rows loaded, for example, the request starts at 20.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.components.PullToRefreshView;

final class ExpertHistoryLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {

    private final ExpertForecastHistoryListFragment fragment;

    ExpertHistoryLoadMoreListener(ExpertForecastHistoryListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        fragment.loadForecasts(fragment.selectedType, fragment.adapter.getCount());
    }
}
