/*
 * Handles a failed request for ChangePasswordSubmitListener by hiding the activity's progress bar
 * and showing a network error toast, whatever the type of the error.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class HideLoadingErrorListener implements Response.ErrorListener {

    final ChangePasswordSubmitListener parent;

    HideLoadingErrorListener(ChangePasswordSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.activity.progressBar.setVisibility(View.GONE);
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }

}
