/*
 * Starts load-more when scrolling stops with the adapter's last row visible.
 */
package com.os.soft.osssq.activity;

import android.widget.AbsListView;

class DrawnInfoScrollListener implements AbsListView.OnScrollListener {

	final ContentDrawnInfoListActivity activity;
	DrawnInfoScrollListener(final ContentDrawnInfoListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Both conditions are needed: e.g. with 20 rows, coming to rest with position 19 visible
		// triggers, while position 18, or a fling still in motion, does not.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == activity.adapter.getCount() - 1) {
			activity.refreshView.startLoadMore();
		}
		
	}

	/**
	 * Per-frame scroll events are not used.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

}
