/*
 * Asks the pull-to-refresh view to start loading more once the record list comes to rest with its
 * final row visible.
 */
package com.os.soft.osssq.activity;

import android.widget.AbsListView;

/**
 * 触底滚动监听器
 */
class ConsumeRecordScrollListener implements AbsListView.OnScrollListener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertForecastConsumeRecordActivity activity;

    ConsumeRecordScrollListener(ContentExpertForecastConsumeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // Comparing against the count minus one means only the last row counts. For example,
            // with 20 records the load starts when position 19 is the last visible one.
            if (listView.getLastVisiblePosition() == activity.recordAdapter.getCount() - 1) {
                activity.refreshView.startLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
