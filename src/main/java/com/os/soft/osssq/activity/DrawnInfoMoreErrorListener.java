/*
 * Handles a failed load-more request by showing the network error toast, clearing activity.request
 * and ending the footer loading state; existing rows stay in place.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class DrawnInfoMoreErrorListener implements Response.ErrorListener {
	final ContentDrawnInfoListActivity activity;
	DrawnInfoMoreErrorListener(final ContentDrawnInfoListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils2.showToast((activity.getString(R.string.lottery_count_netwrong))); 
		activity.request = null;
		activity.refreshView.onFooterRefreshComplete(); 
	}
}
