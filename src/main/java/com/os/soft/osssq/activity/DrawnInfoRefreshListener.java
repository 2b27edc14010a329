/*
 * On pull-to-refresh, clears the search box, resets the query to "0" and calls fetchDrawnInfo(0,
 * pageSize).
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

class DrawnInfoRefreshListener implements PullToRefreshView.OnRefreshListener {
	final ContentDrawnInfoListActivity activity;
	DrawnInfoRefreshListener(final ContentDrawnInfoListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshView view) {    
        activity.searchInput.setText("");
        // "0" is the same value the search listeners use when no search text is given.
        activity.query = "0";
        activity.fetchDrawnInfo(0, activity.pageSize);
    }

}
