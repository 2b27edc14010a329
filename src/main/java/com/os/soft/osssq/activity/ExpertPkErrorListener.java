/*
 * Handles a network failure on the forecast PK screen by hiding the progress container and
 * toasting the network-error message; shown content is left as it is.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

class ExpertPkErrorListener implements Response.ErrorListener {
    final ContentExpertForecastPKActivity activity;

    ExpertPkErrorListener(ContentExpertForecastPKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.progressContainer.setVisibility(View.GONE);
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
