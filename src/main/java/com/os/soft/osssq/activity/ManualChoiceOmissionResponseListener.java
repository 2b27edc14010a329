/*
 * Volley listener for the omission request. Whatever the reply holds, it only calls showOmission
 * with the omission button, and it never reads the response body.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;

import app.net.ApiResponse;

import java.util.HashMap;

class ManualChoiceOmissionResponseListener implements Response.Listener {
    final ContentManualChoiceActivity activity;

    ManualChoiceOmissionResponseListener(ContentManualChoiceActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onResponse(Object o) {
        handleResponse((ApiResponse<HashMap>) o);
    }

    public void handleResponse(ApiResponse<HashMap> response) {
        activity.showOmission(activity.omissionBtn);
    }
}
