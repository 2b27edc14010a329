/*
 * Pull-to-refresh hook for the trend chart. Each pull calls the activity's refresh, whichever
 * PullToRefreshView fired.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

class TrendRefreshListener implements PullToRefreshView.OnRefreshListener {

    final ContentTrendChartActivity activity;
    TrendRefreshListener(ContentTrendChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        activity.refresh();
    }
}
