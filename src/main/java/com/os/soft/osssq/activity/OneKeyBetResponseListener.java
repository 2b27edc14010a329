/*
 * Stores the server's reply in LuckyPlanCache and then asks ContentOneKeyBetActivity to reload its
 * plans. The cache is filled before the reload, and the response code is not checked here.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.business.LuckyPlanCache;

import app.net.ApiResponse;

import java.util.HashMap;

class OneKeyBetResponseListener implements Response.Listener<ApiResponse<HashMap>> {

	final ContentOneKeyBetActivity activity;

	OneKeyBetResponseListener(ContentOneKeyBetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse<HashMap> response) {
		LuckyPlanCache.loadFromResponse(response);
		activity.loadLuckyPlans();
	}
}
