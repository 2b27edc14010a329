/*
 * Handles the expert info reply for the forecast PK screen. The progress container is hidden on
 * every reply, the expert is shown when data is present, and the server's message is toasted on
 * failure.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertInfo;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.common2.StringUtils;
import app.net.ApiResponse;

class ExpertPkInfoListener implements Response.Listener {
    final ContentExpertForecastPKActivity activity;

    ExpertPkInfoListener(ContentExpertForecastPKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse<ExpertInfo>) response);
    }


    public void handleResponse(ApiResponse<ExpertInfo> response) {
        this.activity.progressContainer.setVisibility(View.GONE);
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            ExpertInfo info = response.getData();
            if (info != null) {
                this.activity.showExpertInfo(info);
            }
            // Null data or an empty forecast list skips this step. With three forecasts, for
            // example, only the one at index 0 is shown.
            if (info != null && !StringUtils.isEmpty(info.getForecasts())) {
                this.activity.showForecast(info.getForecasts().get(0));
            }
        } else {
            CommonUtils2.showToast(response.getMessage());
        }
    }
}
