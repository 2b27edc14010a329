/*
 * Handles a verification code request that fails with a Volley error: it shows the network error
 * toast and stops the countdown that GetVerifyCodeClickListener started before sending.
 */
package com.os.soft.osssq.activity;

import app.common2.CommonUtils2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

class GetVerifyCodeErrorListener implements Response.ErrorListener {

    final GetVerifyCodeClickListener owner;

    GetVerifyCodeErrorListener(GetVerifyCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils2.showToast(owner.activity.getString(R.string.common_msg_netwrong));
        owner.activity.countdownTimer.stop();
    }

}
