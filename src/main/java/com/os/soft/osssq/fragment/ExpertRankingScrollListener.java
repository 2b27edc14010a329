/*
 * Starts a load-more on the list's refresh view when scrolling stops with the last adapter row
 * visible.
 */
package com.os.soft.osssq.fragment;

import android.widget.AbsListView;

class ExpertRankingScrollListener implements AbsListView.OnScrollListener {
    final ContentExpertRankingListFragment fragment;

    ExpertRankingScrollListener(ContentExpertRankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        // Example: with 20 items, stopping with position 19 as the last visible row starts
        // loading. The check runs only on the change to idle, not during scrolling.
        if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && absListView.getLastVisiblePosition() == fragment.adapter.getCount() - 1) {
            fragment.refreshView.startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }
}
