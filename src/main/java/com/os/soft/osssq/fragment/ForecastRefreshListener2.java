/*
 * Response listener that ignores the response content and only asks the forecast fragment to
 * update its sign buttons when the request succeeds.
 */
package com.os.soft.osssq.fragment;

import com.android.volley.Response;

import java.util.HashMap;

import app.net.ApiResponse;

class ForecastRefreshListener2 implements Response.Listener<ApiResponse<HashMap>> {

    final ContentForecastFragment fragment;

    ForecastRefreshListener2(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        fragment.updateSignButtons();
    }
}
