/*
 * Pull-down refresh handler for the history page; it reloads from offset 0 rather than from the
 * current item count that load-more uses.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

/**
 * 专家信息刷新事件
 */
class ExpertHistoryRefreshListener implements PullToRefreshView.OnRefreshListener {

    final ContentMyExpertForecastHistory activity;

    ExpertHistoryRefreshListener(ContentMyExpertForecastHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        // 重新加载数据，从 0 开始加载
        activity.loadPage(0);
    }

}
