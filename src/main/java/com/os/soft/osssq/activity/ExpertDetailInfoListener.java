/*
 * Receives the expert info reply for the forecast detail screen. The progress container is hidden
 * first on every reply. On success the returned ExpertInfo is handed to bindForecastPages;
 * otherwise the empty view is shown and the server's message is toasted.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertInfo;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

/**
 * 专家信息
 */
class ExpertDetailInfoListener implements Response.Listener {
    final ContentExpertForecastDetailActivity activity;

    ExpertDetailInfoListener(ContentExpertForecastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse<ExpertInfo>) response);
    }

    public void handleResponse(ApiResponse<ExpertInfo> response) {
        activity.progressBarContainer.setVisibility(View.GONE);
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            activity.bindForecastPages(response.getData());
        } else {
            activity.showEmptyView();
            CommonUtils2.showToast(response.getMessage());
        }
    }
}
