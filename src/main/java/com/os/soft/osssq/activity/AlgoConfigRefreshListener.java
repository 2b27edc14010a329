/*
 * Pull-to-refresh handler for the algorithm config screen: a logged-in user's filters are saved,
 * and otherwise the filters are loaded from the server.
 */
package com.os.soft.osssq.activity;

import app.account.OSAuthManager;
import com.os.soft.osssq.components.PullToRefreshView;

class AlgoConfigRefreshListener implements PullToRefreshView.OnRefreshListener
{
	final ContentAlgoConfigActivity activity;
	AlgoConfigRefreshListener(ContentAlgoConfigActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onRefresh(PullToRefreshView view)
	{
		if(OSAuthManager.isLoggedIn())
		{
			activity.saveFilters();
		}else{
			activity.loadRemoteFilters();
		}
	}
}
