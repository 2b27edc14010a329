/*
 * Handles the expert info reply on the forecast history screen. On success the data is stored in
 * loadedExpertInfo and then used to update the invited-expert view; otherwise the server's message
 * is toasted.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertInfo;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class ExpertHistoryInfoListener implements Response.Listener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertForecastHistoryActivity activity;

    ExpertHistoryInfoListener(ContentExpertForecastHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse<ExpertInfo>) response);
    }

    public void handleResponse(ApiResponse<ExpertInfo> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            // The reward button falls back to loadedExpertInfo when expertInfo is null, so this
            // assignment is what lets rewarding work in that case.
            activity.loadedExpertInfo = response.getData();
            activity.updateInvitedView(response.getData());
        } else {
            CommonUtils2.showToast(response.getMessage());
        }
    }
}
