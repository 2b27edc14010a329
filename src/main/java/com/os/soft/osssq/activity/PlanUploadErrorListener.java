/*
 * Handles a failed Volley request started from the buy screen's JavaScript interface. It only
 * writes a debug log with the error, so the user sees nothing and no retry happens.
 */
package com.os.soft.osssq.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PlanUploadErrorListener implements Response.ErrorListener {

    final ContentThirdPartyBuyActivity.BuyJsInterface buyInterface;
    PlanUploadErrorListener(ContentThirdPartyBuyActivity.BuyJsInterface jsInterface) {
        this.buyInterface = jsInterface;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        Log.d(getClass().getName(), "将用户的购买成功的计划上传到服务器返回出错", e);
    }
}
