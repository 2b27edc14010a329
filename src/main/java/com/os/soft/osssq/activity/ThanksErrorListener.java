/*
 * Handles a failed Volley request on the thanks screen. It hides the progress overlay, shows the
 * network-error toast, then asks the activity to show its network-error state.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class ThanksErrorListener implements Response.ErrorListener {
    final ContentThanksActivity activity;

    ThanksErrorListener(ContentThanksActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // The guard means a null overlay skips the hiding step instead of throwing.
        if(activity.progressBarContainer != null){
            activity.progressBarContainer.setVisibility(View.GONE);
        }
        CommonUtils2.showToast(R.string.common_msg_netwrong);
        activity.showNetError();
    }
}
