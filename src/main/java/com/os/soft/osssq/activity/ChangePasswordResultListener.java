/*
 * Handles the reply to the request that changes a password given the original one.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class ChangePasswordResultListener implements Response.Listener {
    final ChangePasswordSubmitListener parent;

    ChangePasswordResultListener(ChangePasswordSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        this.handleSetPasswordResponse((ApiResponse<String>) response);
    }

    public void handleSetPasswordResponse(ApiResponse<String> response) {
        // The progress bar is hidden first, so it clears on every reply code.
        parent.activity.progressBar.setVisibility(View.GONE);
        // Success reports RESULT_OK to the caller and closes the screen; PasswordError gets its
        // own message, while any other code falls back to the network error toast.
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            CommonUtils2.showToast(R.string.msg_result_successSetPassword);
            parent.activity.setResult(Activity.RESULT_OK);
            parent.activity.finish();
        } else if (response.getCode() == ApiTypes.ResultCode.PasswordError) {
            CommonUtils2.showToast(R.string.msg_password_error);
        } else {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
        }
    }
}
