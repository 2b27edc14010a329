/*
 * Forwards the pull-to-refresh callback of PullToRefreshView to the owning activity's loadRecords.
 * The view argument is ignored and no state of its own is kept.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

/**
 * 刷新数据回调
 */
class ConsumeRecordLoadMoreListener implements PullToRefreshView.OnRefreshListener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertForecastConsumeRecordActivity activity;

    ConsumeRecordLoadMoreListener(ContentExpertForecastConsumeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        this.activity.loadRecords();
    }
}
