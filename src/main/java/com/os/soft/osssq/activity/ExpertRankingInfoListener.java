/*
 * Handles the ranking info reply. On success the returned LinkedHashMap goes to
 * updateRankingValues; otherwise the server's message is toasted.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;

import java.util.LinkedHashMap;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class ExpertRankingInfoListener implements Response.Listener {
    final ContentExpertRankingInfoActivity activity;

    ExpertRankingInfoListener(ContentExpertRankingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse<LinkedHashMap>) response);
    }

    public void handleResponse(ApiResponse<LinkedHashMap> response) {
        // The progress bar is hidden before the result code is checked, so a failed code also
        // clears it.
        this.activity.progressBar.setVisibility(View.GONE);
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            LinkedHashMap map = response.getData();
            activity.updateRankingValues(map);
        } else {
            CommonUtils2.showToast(response.getMessage());
        }
    }
}
