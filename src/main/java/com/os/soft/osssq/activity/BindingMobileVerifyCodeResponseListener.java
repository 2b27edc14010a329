/*
 * Interprets the reply to the verification code request. The countdown started by
 * BindingMobileVerifyCodeListener keeps running only on Success or when the reply is null; every
 * other code shows a toast and stops it.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;
import app.net.ApiResponse;

class BindingMobileVerifyCodeResponseListener implements Response.Listener {

    final BindingMobileVerifyCodeListener owner;

    BindingMobileVerifyCodeResponseListener(BindingMobileVerifyCodeListener bindingmobileverifycodelistener) {
        owner = bindingmobileverifycodelistener;
    }

    @Override
    public void onResponse(Object obj) {
        handleResult((ApiResponse) obj);
    }

    /**
     * NormalError and CellPhoneExist get their own toasts; all other non-Success codes fall to the
     * default network error toast.
     */
    public void handleResult(ApiResponse<String> apiresponse) {
        if (apiresponse != null) {
            switch (apiresponse.getCode()) {
            default:
                CommonUtils2.showToast(owner.activity.getString(R.string.common_msg_netwrong));
                owner.activity.verifyCodeCounter.stop();
                break;

            case NormalError:
                CommonUtils2.showToast(owner.activity.getString(R.string.page_register_get_verifyCode_fail));
                owner.activity.verifyCodeCounter.stop();
                break;

            case CellPhoneExist:
                CommonUtils2.showToast(R.string.bindingmobile_msg_existMobile);
                owner.activity.verifyCodeCounter.stop();
                break;

            // Success needs no action; the countdown keeps running.
            case Success:
                break;
            }
        }
    }
}
