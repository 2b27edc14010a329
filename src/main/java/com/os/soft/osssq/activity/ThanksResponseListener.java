/*
 * Handles the Volley reply for the thanks screen and hides the progress overlay if present. On
 * Success it passes the returned SpecialThanks list to showThanks; any other code shows the
 * network-error state.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.SpecialThanks;

import app.common.ApiTypes;
import app.net.ApiResponse;

import java.util.List;

class ThanksResponseListener implements Response.Listener {
    final ContentThanksActivity activity;

    ThanksResponseListener(ContentThanksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Raw listener, so the Object is cast. The generic type is unchecked and not verified at
        // runtime.
        handleResult((ApiResponse<SpecialThanks>)response);
    }

    public void handleResult(ApiResponse<SpecialThanks> response){
        if(activity.progressBarContainer != null){
            activity.progressBarContainer.setVisibility(View.GONE);
        }
        if(response.getCode() == ApiTypes.ResultCode.Success){
            // The list is passed on as is, so an empty or null list is left to showThanks to
            // handle.
            List<SpecialThanks> list = response.getList();
            activity.showThanks(list);
        }else{
            activity.showNetError();
        }
    }

}
