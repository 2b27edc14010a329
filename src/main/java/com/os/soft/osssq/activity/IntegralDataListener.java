/*
 * Reply handler for an integral request that ignores the response code and content and simply asks
 * the activity to refresh its integral display.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import app.net.ApiResponse;

import java.util.HashMap;

class IntegralDataListener implements Response.Listener<ApiResponse<HashMap>> {

    final ContentIntegralActivity activity;

    IntegralDataListener(ContentIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        this.activity.refreshIntegral();
    }

}
