/*
 * Forwards the pull-to-refresh view's load-more event to the expert ranking list fragment's
 * loadNextPage.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.components.PullToRefreshView;

class ListLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {

    final ContentExpertRankingListFragment fragment;

    ListLoadMoreListener(ContentExpertRankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(PullToRefreshView pullToRefreshView) {
        fragment.loadNextPage();
    }
}
