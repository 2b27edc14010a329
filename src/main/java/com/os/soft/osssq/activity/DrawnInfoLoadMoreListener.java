/*
 * Requests the next page of drawn info when the refresh view asks for more, passing the current
 * query, the issue of the adapter's last row and pageSize.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.pojo.DrawnData;

class DrawnInfoLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
	
	final ContentDrawnInfoListActivity activity;
	DrawnInfoLoadMoreListener(final ContentDrawnInfoListActivity activity) 
	{
		this.activity = activity;
	}
	@Override
	public void onLoadMore(PullToRefreshView view) {
		// The adapter must hold at least one row here, since the row read is at index getCount() -
		// 1.
		activity.loadMoreDrawnInfo(activity.query,
				((DrawnData) activity.adapter.getItem(activity.adapter.getCount() - 1)).getIssue(),
				activity.pageSize);
	}
}
