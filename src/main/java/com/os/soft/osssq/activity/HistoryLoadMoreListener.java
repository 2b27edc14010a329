/*
 * Load-more handler for the history list: it passes the adapter's current item count to the
 * activity, so with 20 items loaded it asks for 20.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

class HistoryLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
	final ContentMy1772HistoryActivity activity;

	HistoryLoadMoreListener(final ContentMy1772HistoryActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onLoadMore(PullToRefreshView pullToRefreshView) {
		activity.loadHistoryPage(activity.historyAdapter.getCount());
	}
}
