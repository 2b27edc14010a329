/*
 * Volley listener for the point request: on each response it asks the titled tab activity to
 * update the point indicator's visibility, but only when the activity's mPoint field is set.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;

import java.util.HashMap;

import app.net.ApiResponse;

class PointResponseListener implements Response.Listener<ApiResponse<HashMap>> {
    final OSTitledTabBaseActivity activity;

    PointResponseListener(OSTitledTabBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        handlePointResult(response);
    }

    public void handlePointResult(ApiResponse<HashMap> param) {
        if (activity.mPoint != null) {
            activity.updatePointVisibility();
        }
    }
}
