/*
 * Receives the Volley reply for ContentSpecialInvitedExpertDetailActivity and hides the progress
 * overlay. It then either binds the returned ExpertInfo or toasts the server's message.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertInfo;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class ExpertInfoResponseListener implements Response.Listener {

    final ContentSpecialInvitedExpertDetailActivity activity;

    ExpertInfoResponseListener(ContentSpecialInvitedExpertDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The listener is raw, so the response arrives as Object and is cast. Anything other than
        // an ApiResponse throws ClassCastException here.
        handleResult((ApiResponse<ExpertInfo>) response);
    }

    public void handleResult(ApiResponse<ExpertInfo> response){
        // The overlay is hidden first, so it disappears for success and failure codes alike.
        activity.progressBarContainer.setVisibility(View.GONE);
        if(response.getCode() == ApiTypes.ResultCode.Success){
            activity.bindExpert(response.getData());
        }else{
            CommonUtils2.showToast(response.getMessage());
        }
    }
}
