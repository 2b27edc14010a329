/*
 * Handles a network failure while loading the forecast detail. The activity shows its empty view,
 * the progress container is hidden and a network-error toast appears.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

class ExpertDetailErrorListener implements Response.ErrorListener {
    final ContentExpertForecastDetailActivity activity;

    ExpertDetailErrorListener(ContentExpertForecastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showEmptyView();
        activity.progressBarContainer.setVisibility(View.GONE);
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
