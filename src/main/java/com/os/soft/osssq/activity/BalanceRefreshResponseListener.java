/*
 * Reacts to a balance refresh response by having the activity refresh the balance; the response's
 * code and data are not examined here.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import app.net.ApiResponse;

import java.util.HashMap;

class BalanceRefreshResponseListener implements Response.Listener
{
	final ContentBalanceActivity activity;
	BalanceRefreshResponseListener(ContentBalanceActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onResponse(Object obj)
	{
		handleBalanceRefresh((ApiResponse<HashMap>) obj);
	}
	public void handleBalanceRefresh(ApiResponse<HashMap> response)
    {
		activity.refreshBalance();
    }
}
