/*
 * Handles the sign-in response: only a Success code reloads ad statistics from disk, and any other
 * code is ignored.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response;
import app.common.ApiTypes;
import app.net.ApiResponse;

final class SignInResponseListener implements Response.Listener {

    @Override
    public void onResponse(Object arg0) {
        // Any object that is not an ApiResponse fails this cast.
        handleResponse((ApiResponse<String>) arg0);
    }

    public void handleResponse(ApiResponse<String> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            AdsStatisticsStore.reloadFromDisk();
        }
    }
}
