/*
 * Submits the registration form. It drops clicks within 500 ms of the last accepted one, and it
 * stops with a toast when there is no network or when validateInput reports an error. Otherwise it
 * builds a User from the form and sends it, and RegisterSubmitListener and
 * RegisterSubmitErrorListener handle the answer and hide the progress bar shown here.
 */
package com.os.soft.osssq.activity;

import android.text.TextUtils;
import android.view.View;

import app.common2.CommonUtils2;
import app.common2.Prefs;
import app.config2.AppContext;

import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.utils.SsqApi;

class RegisterSubmitClickListener implements View.OnClickListener {

    final ContentRegisterSubmitActivity activity;
    private long lastClickTime;

    RegisterSubmitClickListener(ContentRegisterSubmitActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            return;
        }
        // The time is stored before the checks, so even a refused click starts a new 500 ms
        // window.
        lastClickTime = System.currentTimeMillis();

        if (!AppContext.isNetworkAvailable()) {
            CommonUtils2.showToast(R.string.msg_register_netwrong);
            return;
        }

        // validateInput returns an error message, or a null or empty string when the input is
        // acceptable; TextUtils.isEmpty treats both of those as no error.
        String error = activity.validateInput();
        if (!TextUtils.isEmpty(error)) {
            CommonUtils2.showToast(error);
            return;
        }

        User rb = new User();
        rb.setCellphone(activity.phoneNumber);
        rb.setPassword(activity.passwordInput.getText().toString());
        rb.setVerifyCode(activity.verifyCodeInput.getText().toString());
        // The client id is read from preferences, and an empty string is sent when none is stored.
        rb.setClientId(Prefs.getString("baidu_push_User_id", ""));

        // The progress bar stays visible until one of the two response listeners hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
        SsqApi.registerUserWithDefaults(rb,
            new RegisterSubmitListener(RegisterSubmitClickListener.this),
            new RegisterSubmitErrorListener(RegisterSubmitClickListener.this));
    }

}
