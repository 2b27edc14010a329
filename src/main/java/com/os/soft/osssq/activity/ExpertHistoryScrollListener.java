/*
 * Scroll listener for the history list that starts load-more through the pull-to-refresh view when
 * scrolling stops with the last item visible; onScroll does nothing.
 */
package com.os.soft.osssq.activity;

import android.widget.AbsListView;

/**
 * 滚动事件
 */
class ExpertHistoryScrollListener implements AbsListView.OnScrollListener {

    final ContentMyExpertForecastHistory activity;

    ExpertHistoryScrollListener(ContentMyExpertForecastHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动加载更多数据
        if (scrollState == SCROLL_STATE_IDLE) {
            // With 20 items the last index is 19, so load-more starts only when row 19 is the last
            // visible one.
            if (view.getLastVisiblePosition() == (activity.adapter.getCount() - 1)) {
                activity.refreshView.startLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}
