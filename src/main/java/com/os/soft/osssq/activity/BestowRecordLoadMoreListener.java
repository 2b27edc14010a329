/*
 * Requests the next bestow-record page using the adapter's current item count as the offset; with
 * 20 rows loaded, offset 20 is requested.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

class BestowRecordLoadMoreListener implements PullToRefreshView.OnLoadMoreListener
{
	final ContentBestowRecordActivity activity;
	BestowRecordLoadMoreListener(ContentBestowRecordActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onLoadMore(PullToRefreshView view)
	{
		activity.loadPage(activity.adapter.getCount());
	}
}
