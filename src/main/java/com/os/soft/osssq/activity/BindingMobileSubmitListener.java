/*
 * Submits the cellphone binding. After a debounce and local checks it shows the progress bar and
 * sends the phone number and verification code through SsqApi. BindingMobileSubmitResponseListener
 * and BindingMobileSubmitErrorListener handle the outcome, and both reach the activity through
 * this object's activity field.
 */
package com.os.soft.osssq.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.SsqApi;

import app.common2.CommonUtils2;

class BindingMobileSubmitListener implements View.OnClickListener {

    private long lastClickTime;
    final ContentBindingMobileActivity activity;

    BindingMobileSubmitListener(ContentBindingMobileActivity contentbindingmobileactivity) {
        activity = contentbindingmobileactivity;
        lastClickTime = 0L;
    }

    @Override
    public void onClick(View view) {
        // Clicks less than 800 ms after the last accepted one are dropped, e.g. after one accepted
        // at 1000 ms, a click at 1500 ms is ignored and one at 1800 ms passes.
        if (System.currentTimeMillis() - lastClickTime >= 800L) {
            lastClickTime = System.currentTimeMillis();
            // When validateMobile() fails nothing more happens here; an empty verification code
            // shows a toast and sends nothing.
            if (activity.validateMobile()) {
                if (TextUtils.isEmpty(activity.verifyCodeEdit.getText())) {
                    CommonUtils2.showToast(activity.getString(R.string.bindingmobile_msg_emptyVerifyCode));
                } else {
                    String s = activity.cellphoneEdit.getText().toString();
                    String s1 = activity.verifyCodeEdit.getText().toString();
                    // 0 is View.VISIBLE; the response and error listeners both set the bar back to
                    // GONE.
                    activity.progressBar.setVisibility(0);
                    SsqApi.requestBindCellphone(s, s1, new BindingMobileSubmitResponseListener(this),
                            new Response.ErrorListener[] {
                                new BindingMobileSubmitErrorListener(this)
                            });
                }
            }
        }
    }
}
