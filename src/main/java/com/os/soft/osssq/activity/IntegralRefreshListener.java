/*
 * Reply handler that disregards the response entirely and just triggers the activity's integral
 * refresh, the same as the data listener.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import app.net.ApiResponse;

import java.util.HashMap;

class IntegralRefreshListener implements Response.Listener<ApiResponse<HashMap>> {
    final ContentIntegralActivity activity;

    IntegralRefreshListener(ContentIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        this.activity.refreshIntegral();
    }
}
