/*
 * Handles the balance request's response by calling the activity's refreshBalance, whatever result
 * code or data the response carries.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import app.net.ApiResponse;

import java.util.HashMap;

class BalanceResponseListener implements Response.Listener
{
	final ContentBalanceActivity activity;
	BalanceResponseListener(ContentBalanceActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onResponse(Object obj)
	{
		handleBalance((ApiResponse<HashMap>) obj);
	}
	public void handleBalance(ApiResponse<HashMap> response)
    {
		activity.refreshBalance();
    }
}
