/*
 * Volley error handler for the current-game request that hides the failure from the caller.
 * Instead of an error, it hands the wrapped listener a Success response carrying the game cached
 * in CurrentGameHolder.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.net.ApiResponse;
import app.common.ApiTypes;

final class CurrentGameErrorListener implements Response.ErrorListener {
    final Response.Listener listener;

    CurrentGameErrorListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With no wrapped listener the error is dropped and nothing else happens.
        if (listener != null) {
            ApiResponse r = new ApiResponse<>();
            r.setCode(ApiTypes.ResultCode.Success);
            r.setData(CurrentGameHolder.currentGame);
            listener.onResponse(r);
        }
    }
}
