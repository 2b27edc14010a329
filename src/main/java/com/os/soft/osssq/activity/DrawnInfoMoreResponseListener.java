/*
 * Appends a successful load-more page to the adapter, then clears activity.request and ends the
 * footer loading state whatever the result.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.DrawnData;

import app.common.ApiTypes;
import app.net.ApiResponse;

class DrawnInfoMoreResponseListener implements Response.Listener<ApiResponse<DrawnData>> {
	final ContentDrawnInfoListActivity activity;
	DrawnInfoMoreResponseListener(final ContentDrawnInfoListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponse<DrawnData> resp) {

		if (resp.getCode() == ApiTypes.ResultCode.Success) {
			// A null list adds nothing. Unlike the refresh paths, this one never changes the
			// load-more flag.
			if (resp.getList() != null) {
				activity.adapter.addItems(resp.getList());
			}
		}
		activity.request = null;
		activity.refreshView.onFooterRefreshComplete(); 
	}
}
