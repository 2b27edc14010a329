/*
 * Turns a failed request into a Success response carrying UserCache's preference map, so the
 * wrapped listener handles it like a fetched result.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.common.ApiTypes;
import app.net.ApiResponse;

final class FallbackErrorListener implements Response.ErrorListener {

    final Response.Listener listener;

    FallbackErrorListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {

        // With no wrapped listener, the error is dropped.
        if (listener != null) {
            ApiResponse response = new ApiResponse();
            response.setCode(ApiTypes.ResultCode.Success);
            response.setData(UserCache.getPreferenceMap());
            listener.onResponse(response);
        }

    }

}
