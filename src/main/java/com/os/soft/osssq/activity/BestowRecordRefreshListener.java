/*
 * Reloads the bestow records from offset 0, which makes the response listener replace the list
 * instead of appending.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

class BestowRecordRefreshListener implements PullToRefreshView.OnRefreshListener
{
	final ContentBestowRecordActivity activity;
	BestowRecordRefreshListener(ContentBestowRecordActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onRefresh(PullToRefreshView view)
	{
		activity.loadPage(0);
	}
}
