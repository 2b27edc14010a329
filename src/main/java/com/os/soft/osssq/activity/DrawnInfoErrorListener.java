/*
 * Handles a failed drawn info refresh by showing the network error string as a toast and ending
 * the refresh view's header loading state.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class DrawnInfoErrorListener implements Response.ErrorListener {
	final ContentDrawnInfoListActivity activity;
	DrawnInfoErrorListener(final ContentDrawnInfoListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils2.showToast((activity.getString(R.string.lottery_count_netwrong))); 
		// Unlike the first-load and load-more error listeners, this one leaves activity.request as
		// it is.
		activity.refreshView.onHeaderRefreshComplete(); 
	}

}
