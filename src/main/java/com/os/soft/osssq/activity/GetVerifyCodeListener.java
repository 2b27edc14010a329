/*
 * Handles the server's answer to a verification code request. On success the countdown keeps
 * running. For each listed failure code, and for any other code, a toast explains the outcome and
 * the countdown started by GetVerifyCodeClickListener is stopped.
 */
package com.os.soft.osssq.activity;

import app.common2.CommonUtils2;
import app.net.ApiResponse;

import com.android.volley.Response;
import com.pelrimex.lottery.R;

class GetVerifyCodeListener implements Response.Listener<ApiResponse<String>> {

    final GetVerifyCodeClickListener owner;

    GetVerifyCodeListener(GetVerifyCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse<String> response) {
        handleResult(response);
    }

    public void handleResult(ApiResponse<String> codeHolder) {
        // A null response does nothing, so in that case the countdown also keeps running.
        if (null != codeHolder) {
            switch (codeHolder.getCode()) {
                // Success needs no action here; the countdown that was started before the request
                // goes on.
                case Success:

                    break;
                case CellPhoneExist:
                    CommonUtils2.showToast(R.string.msg_register_registered);
                    owner.activity.countdownTimer.stop();
                    break;
                case NormalError:
                    CommonUtils2.showToast(owner.activity.getString(R.string.page_register_get_verifyCode_fail));
                    owner.activity.countdownTimer.stop();
                    break;
                // Any code not listed above gets the generic network error text.
                default:
                    CommonUtils2.showToast(owner.activity.getString(R.string.common_msg_netwrong));
                    owner.activity.countdownTimer.stop();
            }
        }
    }

}
