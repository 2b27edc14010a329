/*
 * When the forecast params request fails, the header refresh on the algorithm config screen is
 * ended and nothing else changes.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ForecastParamsErrorListener implements  Response.ErrorListener{
	final ContentAlgoConfigActivity activity;
	
	ForecastParamsErrorListener(ContentAlgoConfigActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error)
	{
		activity.refreshView.onHeaderRefreshComplete();
	}
}
