/*
 * Handles a failed trend data request. It calls setRefreshing with true, unlike the Success path,
 * which passes false, then shows the network-error view.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TrendErrorListener implements Response.ErrorListener {

    final ContentTrendChartActivity activity;

    TrendErrorListener(ContentTrendChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ContentTrendChartActivity.setRefreshing(activity, true);
        activity.showNetError();
    }
}
