/*
 * Handles a withdrawal request that failed at the network level: it hides the progress bar and
 * shows a general network-error toast, and the withdrawal screen stays open.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class WithdrawErrorListener implements Response.ErrorListener {
    final WithdrawSubmitClickListener outer;

    WithdrawErrorListener(WithdrawSubmitClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        outer.activity.progressBar.setVisibility(View.GONE);
        CommonUtils2.showToast(outer.activity.getString(R.string.common_msg_netwrong));
    }
}
