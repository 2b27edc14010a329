/*
 * Forwards a pull-down refresh of the expert ranking list to the fragment's loadFirstPage.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.components.PullToRefreshView;

class ListRefreshListener implements PullToRefreshView.OnRefreshListener {
    final ContentExpertRankingListFragment fragment;

    ListRefreshListener(ContentExpertRankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshView pullToRefreshView) {
        fragment.loadFirstPage();
    }
}
