/*
 * Handles a failed expert search by hiding the activity's progress bar and showing the
 * network-error toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

class ExpertSearchErrorListener2 implements Response.ErrorListener{
    final ContentExpertSearchActivity activity;
    ExpertSearchErrorListener2(ContentExpertSearchActivity self) {
        this.activity = self;
    }
    @Override
    public void onErrorResponse(VolleyError arg0) {
        // The success listener hides the bar in the same way, so the spinner stops on both
        // outcomes.
        activity.progressBar.setVisibility(View.GONE);
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
