/*
 * Handles a network failure of the set-password request by hiding the progress bar and showing a
 * generic network error toast; the screen stays open for another try.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class ChangePasswordErrorListener implements Response.ErrorListener {
    final ChangePasswordSubmitListener parent;

    ChangePasswordErrorListener(ChangePasswordSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.activity.progressBar.setVisibility(View.GONE);
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
