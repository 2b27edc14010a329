/*
 * Scroll listener for the forecast detail list; it checks the last visible position against the
 * adapter's last index only when scrolling stops, and onScroll does nothing.
 */
package com.os.soft.osssq.activity;

import android.widget.AbsListView;

/**
 * 预测详情列表滚动事件
 */
class ExpertDetailScrollListener implements AbsListView.OnScrollListener {

    final ContentMyExpertForecastDetailActivity activity;

    ExpertDetailScrollListener(ContentMyExpertForecastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // With 10 records the last index is 9, so the check holds only when row 9 is the last
            // visible one.
            if (view.getLastVisiblePosition() == (activity.forecastAdapter.getCount() - 1)) {
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}
