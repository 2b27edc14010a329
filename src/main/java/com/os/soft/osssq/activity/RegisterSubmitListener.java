/*
 * Handles the server's answer to a registration. On success it stores the returned user in
 * UserCache, reports RESULT_OK to the calling screen, closes the register submit screen and stops
 * its countdown. Each known error code shows its own toast and leaves the screen open.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.view.View;

import app.common2.CommonUtils2;
import app.net.ApiResponse;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.UserCache;

class RegisterSubmitListener implements Response.Listener<ApiResponse<User>> {

    final RegisterSubmitClickListener owner;

    RegisterSubmitListener(RegisterSubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse<User> response) {
        handleResult(response);
    }

    public void handleResult(ApiResponse<User> userHolder) {
        if (null != userHolder) {
            switch (userHolder.getCode()) {
                case Success:
                    // The user returned by the server becomes the current user before the screen
                    // closes, so the calling screen can read it from UserCache when it receives
                    // RESULT_OK.
                    User u = userHolder.getData();
                    UserCache.setCurrentUser(u);
                    owner.activity.setResult(Activity.RESULT_OK);
                    owner.activity.finish();
                    owner.activity.countdownTimer.stop();
                    break;
                case UserExist:
                    CommonUtils2.showToast(R.string.msg_register_registered);
                    break;
                case ResgistError:
                    CommonUtils2.showToast(R.string.page_register_fail);
                    break;
                case SMSCodeInvalid:
                    CommonUtils2.showToast(R.string.msg_register_verifyCode_error);
                    break;
                case SMSCodeError:
                    CommonUtils2.showToast(R.string.msg_register_verifyCode_input_error);
                    break;
                // Any code not listed above is reported with the generic network error text.
                default:
                    CommonUtils2.showToast(owner.activity.getString(R.string.common_msg_netwrong));
            }
        }
        // This line sits outside the null check, so it runs for every response, null included, and
        // the progress bar is hidden whatever the outcome.
        owner.activity.progressBar.setVisibility(View.GONE);
    }

}
