/*
 * Handles a pull-to-refresh reply for drawn info. On success it caches the list in the local
 * database, shows it in the adapter and sets whether more pages can load.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.DrawnData;

import java.util.List;

import app.common.ApiTypes;
import app.database.DatabaseManager;
import app.net.ApiResponse;

class DrawnInfoListResponseListener implements Response.Listener<ApiResponse<DrawnData>> {
	final ContentDrawnInfoListActivity activity;
	
	DrawnInfoListResponseListener(final ContentDrawnInfoListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponse<DrawnData> resp) {
		if (resp.getCode() == ApiTypes.ResultCode.Success) {
			if (resp.getList() == null) {
				// A null list only ends the header refresh; the adapter keeps its old rows.
				activity.refreshView.onHeaderRefreshComplete();
				return ;
			}
			
			final List<DrawnData> dataList = resp.getList();

            DatabaseManager.getInstance("osssq").submitAction(new DrawnInfoCacheCallback(this, dataList));
            
			activity.adapter.setItems(dataList);
			// The same rule as the first load applies: a page shorter than pageSize turns
			// load-more off.
			if (activity.adapter.getCount() < activity.pageSize) {
				activity.refreshView.setEnablePullLoadMoreDataStatus(false);
			} else { 
				activity.refreshView.setEnablePullLoadMoreDataStatus(true);
			}
		}
		// Every path ends the header refresh, including non-Success codes, so the header spinner
		// stops.
		activity.refreshView.onHeaderRefreshComplete(); 
	}
}
