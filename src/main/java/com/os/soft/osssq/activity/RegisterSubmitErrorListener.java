/*
 * When the registration request fails with a Volley error, shows the network error toast and hides
 * the progress bar that RegisterSubmitClickListener showed before sending.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.CommonUtils2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

class RegisterSubmitErrorListener implements Response.ErrorListener {

    final RegisterSubmitClickListener owner;

    RegisterSubmitErrorListener(RegisterSubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils2.showToast(owner.activity.getString(R.string.common_msg_netwrong));
        owner.activity.progressBar.setVisibility(View.GONE);
    }

}
