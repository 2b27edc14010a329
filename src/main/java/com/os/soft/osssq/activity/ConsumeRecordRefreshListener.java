/*
 * Bridges the footer load-more gesture of PullToRefreshView to the consumption record activity's
 * loadMoreRecords. It holds only the activity reference and ignores the view it is passed.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

/**
 * 其他页数据回调
 */
class ConsumeRecordRefreshListener implements PullToRefreshView.OnLoadMoreListener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertForecastConsumeRecordActivity activity;

    ConsumeRecordRefreshListener(ContentExpertForecastConsumeRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Called through PullToRefreshView's OnLoadMoreListener interface; onLoadMore here delegates to
     * loadMoreRecords.
     */
    @Override
    public void onLoadMore(PullToRefreshView view) {
        this.activity.loadMoreRecords();
    }
}
