/*
 * Forwards the footer load-more gesture of PullToRefreshView to the search activity's loadMore.
 * The view argument is ignored and no state is kept.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

/**
 * 加载更多回调
 */
class ExpertSearchRefreshListener implements PullToRefreshView.OnLoadMoreListener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertSearchActivity activity;

    ExpertSearchRefreshListener(ContentExpertSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        this.activity.loadMore();
    }
}
