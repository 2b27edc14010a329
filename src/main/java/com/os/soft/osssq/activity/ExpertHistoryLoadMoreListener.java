/*
 * Load-more handler for the history page's pull-to-refresh view; it requests the next page using
 * the adapter's current item count as the start offset, so 20 loaded items request from 20.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

/**
 * 加载更多数据事件
 */
class ExpertHistoryLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {

    final ContentMyExpertForecastHistory activity;

    ExpertHistoryLoadMoreListener(ContentMyExpertForecastHistory activity) {
        this.activity = activity;
    }


    @Override
    public void onLoadMore(PullToRefreshView view) {
        activity.loadPage(activity.adapter.getCount());
    }

}
