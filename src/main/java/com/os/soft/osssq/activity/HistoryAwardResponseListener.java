/*
 * Handles the reply to the history big-award request: a success with a list fills the award table
 * and hides the placeholder, any other code shows the network error, and the progress bar is
 * hidden in every case.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.HistoryAward;
import app.common.ApiTypes;
import app.net.ApiResponse;

import java.util.List;

/**
 * 获取历史大奖记录后回调此类
 */
class HistoryAwardResponseListener implements Response.Listener<ApiResponse<HistoryAward>> {
    final ContentHistroyBigAwardActivity activity;

    HistoryAwardResponseListener (ContentHistroyBigAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse<HistoryAward> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            List<HistoryAward> awards = response.getList();
            // A success without a list leaves the placeholder visible and shows no error.
            if (awards != null) {
                activity.buildAwardTable(awards);
                activity.hidePlaceholder();
            }
        } else {
            activity.showNetworkError();
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
