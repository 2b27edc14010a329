/*
 * Applies the reply to a star detail request. On success the HistoryStar data goes to
 * bindStarDetail; otherwise the message from the reply is shown as a toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.HistoryStar;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class StarDetailResponseListener implements Response.Listener {

    final ContentPelrimex1772StarDetailActivity activity;

    StarDetailResponseListener(ContentPelrimex1772StarDetailActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onResponse(Object o) {
        handleResponse((ApiResponse<HistoryStar>) o);
    }

    public void handleResponse(ApiResponse<HistoryStar> response) {
        // Hidden before the code check, so loading ends whatever the result.
        activity.progressBar.setVisibility(View.GONE);
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            activity.bindStarDetail(response.getData());
        } else {
            CommonUtils2.showToast(response.getMessage());
        }
    }
}
