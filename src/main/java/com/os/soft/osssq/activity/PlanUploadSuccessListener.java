package com.os.soft.osssq.activity;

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
        // The upload result is only logged, whatever its code. Nothing is shown to the user.
        Log.d("将用户的购买成功的计划上传到服务器返回的成功信息", response.getMessage() + response.getCode());
    }
}
