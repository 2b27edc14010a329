/*
 * Network-failure path of the bind-cellphone request: it shows the generic network error toast and
 * hides the progress bar that the submit listener made visible.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class BindingMobileSubmitErrorListener implements Response.ErrorListener {

    final BindingMobileSubmitListener owner;

    BindingMobileSubmitErrorListener(BindingMobileSubmitListener bindingmobilesubmitlistener) {
        owner = bindingmobilesubmitlistener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        CommonUtils2.showToast(owner.activity.getString(R.string.common_msg_netwrong));
        // 8 is View.GONE.
        owner.activity.progressBar.setVisibility(8);
    }
}
