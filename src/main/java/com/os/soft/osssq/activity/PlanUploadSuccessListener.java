/*
 * Handles the server's reply to a Volley request made from the buy screen's JavaScript interface.
 * It logs the message and code together, then decides whether to show a dialog over the
 * interface's activity.
 */
package com.os.soft.osssq.activity;

import app.common.ApiTypes;
import com.os.soft.osssq.dialogs.BetSuccessDialog;

import android.util.Log;

import app.net.ApiResponse;

import com.android.volley.Response;

class PlanUploadSuccessListener implements Response.Listener<ApiResponse<String>> {

    final ContentThirdPartyBuyActivity.BuyJsInterface buyInterface;
    PlanUploadSuccessListener(ContentThirdPartyBuyActivity.BuyJsInterface jsInterface) {
        this.buyInterface = jsInterface;
    }

    @Override
    public void onResponse(ApiResponse<String> response) {
        Log.d("将用户的购买成功的计划上传到服务器返回的成功信息", response.getMessage() + response.getCode());
        // Once the bought plans are recorded, the bet success dialog offers the bought records.
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            // Reached only on Success. Any other code ends after the log above, with nothing
            // shown.
            new BetSuccessDialog(buyInterface.getActivity()).show();
        }
    }
}
