/*
 * Pull-down refresh handler for the history list: it asks the activity to load history starting
 * from 0.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

class HistoryRefreshListener implements PullToRefreshView.OnRefreshListener {
	final ContentMy1772HistoryActivity activity;

	HistoryRefreshListener(final ContentMy1772HistoryActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onRefresh(PullToRefreshView pullToRefreshView) {
		activity.loadHistoryPage(0);
	}
}
