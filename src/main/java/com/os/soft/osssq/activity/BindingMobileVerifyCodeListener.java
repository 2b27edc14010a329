/*
 * Requests an SMS verification code for the entered cellphone. After an 800 ms debounce and a
 * valid-number check, it starts the resend countdown and sends the number through SsqApi with the
 * response and error listeners attached.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.utils.SsqApi;

class BindingMobileVerifyCodeListener implements View.OnClickListener {

    private long lastClickTime;
    final ContentBindingMobileActivity activity;

    BindingMobileVerifyCodeListener(ContentBindingMobileActivity contentbindingmobileactivity) {
        activity = contentbindingmobileactivity;
        lastClickTime = 0L;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime >= 800L) {
            lastClickTime = System.currentTimeMillis();
            if (activity.validateMobile()) {
                // The countdown starts before any reply arrives;
                // BindingMobileVerifyCodeResponseListener stops it again for every non-Success
                // code.
                activity.verifyCodeCounter.start();
                SsqApi.requestUserByToken(activity.cellphoneEdit.getText().toString(),
                        new BindingMobileVerifyCodeResponseListener(this),
                        new Response.ErrorListener[] {
                            new BindingMobileVerifyCodeErrorListener(this)
                        });
            }
        }
    }
}
