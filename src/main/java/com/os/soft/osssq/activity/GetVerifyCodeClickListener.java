/*
 * Asks the server for a verification code for the phone number on the register submit screen. It
 * ignores clicks within 500 ms of the last accepted one and stops with a toast when no network is
 * available. Otherwise it starts the countdown and sends the request, and GetVerifyCodeListener or
 * GetVerifyCodeErrorListener stop the countdown again when the request fails.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.CommonUtils2;
import app.config2.AppContext;
import app.config.AuthTypes;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.SsqApi;

class GetVerifyCodeClickListener implements View.OnClickListener {

    final ContentRegisterSubmitActivity activity;
    private long lastClickTime;

    GetVerifyCodeClickListener(ContentRegisterSubmitActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            return;
        }
        // The time is stored before the network check, so a click refused for lack of network
        // still opens a new 500 ms window.
        lastClickTime = System.currentTimeMillis();
        if (!AppContext.isNetworkAvailable()) {
            CommonUtils2.showToast(R.string.msg_register_netwrong);
            return;
        }
        activity.countdownTimer.start();
        SsqApi.requestUserWithAccount(activity.phoneNumber, AuthTypes.CellphoneStatus.CellphoneNotExist,
            new GetVerifyCodeListener(GetVerifyCodeClickListener.this),
            new GetVerifyCodeErrorListener(GetVerifyCodeClickListener.this));
    }

}
