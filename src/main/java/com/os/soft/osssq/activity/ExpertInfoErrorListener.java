/*
 * Handles a failed Volley request for ContentSpecialInvitedExpertDetailActivity. It shows the
 * generic network-error toast and hides the activity's progress overlay so the screen is not left
 * loading.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class ExpertInfoErrorListener implements Response.ErrorListener {

    final ContentSpecialInvitedExpertDetailActivity activity;

    ExpertInfoErrorListener(ContentSpecialInvitedExpertDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils2.showToast(R.string.common_msg_netwrong);
        activity.progressBarContainer.setVisibility(View.GONE);
    }
}
