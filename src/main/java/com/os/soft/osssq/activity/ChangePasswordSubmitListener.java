/*
 * Submit handler for the password screen. It drops rapid repeat clicks, checks the network and the
 * activity's validation, then sends one of two requests: setting a password from the new value
 * alone, or changing it with the original, new and confirm values.
 */
package com.os.soft.osssq.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.SsqApi;

import app.common2.CommonUtils2;
import app.config2.AppContext;

class ChangePasswordSubmitListener implements View.OnClickListener {
    final ContentChangePasswordActivity activity;
    /**
     * Time of the last accepted click in milliseconds; the start value 0 lets the first click
     * through.
     */
    private long lastClickTime = 0;

    ChangePasswordSubmitListener(ContentChangePasswordActivity contentChangePasswordActivity) {
        this.activity = contentChangePasswordActivity;
    }

    @Override
    public void onClick(View v) {

        long interval = System.currentTimeMillis() - lastClickTime;
        // Clicks under 500 ms after the last accepted one are ignored without updating the time.
        // If a click is accepted at 1000, a click at 1300 is dropped and one at 1500 passes.
        if (interval < 500) {
            return;
        }
        // The time is stored before the network and validation checks, so a click that fails them
        // still starts a new 500 ms window.
        lastClickTime = System.currentTimeMillis();

        if (!AppContext.isNetworkAvailable()) {
            CommonUtils2.showToast(R.string.msg_register_netwrong);
            return;
        }
        String errorMessage = activity.getValidationError();
        if (!TextUtils.isEmpty(errorMessage)) {
            CommonUtils2.showToast(errorMessage);
            return;
        }

        String newPassword = activity.newPasswordEdit.getText().toString();
        String password2 = activity.confirmPasswordEdit.getText().toString();

        // The flag picks the flow: setting a password shows the progress bar and uses the success
        // listener; changing it passes all three fields with the result listener.
        if (activity.isSettingPassword) {
            activity.progressBar.setVisibility(View.VISIBLE);
            SsqApi.requestUserByAccount(newPassword, new ChangePasswordSuccessListener(this), new Response.ErrorListener[]{new ChangePasswordErrorListener(this)});
        } else {
            SsqApi.requestUserByAccountAndSecret(activity.originalPasswordEdit.getText().toString(), newPassword, password2, new ChangePasswordResultListener(this), new Response.ErrorListener[]{new HideLoadingErrorListener(this)});
        }
    }
}
