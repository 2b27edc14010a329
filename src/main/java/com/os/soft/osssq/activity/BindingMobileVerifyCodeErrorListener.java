/*
 * Network-failure path of the verification code request: it only shows the generic network error
 * toast.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class BindingMobileVerifyCodeErrorListener implements Response.ErrorListener {

    final BindingMobileVerifyCodeListener owner;

    BindingMobileVerifyCodeErrorListener(BindingMobileVerifyCodeListener bindingmobileverifycodelistener) {
        owner = bindingmobileverifycodelistener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        CommonUtils2.showToast(owner.activity.getString(R.string.common_msg_netwrong));
    }
}
