/*
 * Restores the unlock screen after a payment or balance request fails at the network level. The
 * spinner is hidden, the unlock button is re-enabled so the user can retry, and a network error
 * toast is shown.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class UnlockErrorListener implements Response.ErrorListener{

    final ContentUnlockActivity activity;

    UnlockErrorListener(ContentUnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        activity.btnUnLock.setClickable(true);
        //消息提示
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
