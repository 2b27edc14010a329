/*
 * Volley failure handler for the bestow-record request on the expert forecast detail page; it
 * marks the record data as loaded so the page's completion check can proceed.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 打赏记录请求失败接受类
 */
class BestowRecordErrorListener2 implements Response.ErrorListener {

    final ContentMyExpertForecastDetailActivity activity;
    final boolean isRefresh;

    BestowRecordErrorListener2(ContentMyExpertForecastDetailActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.dataLoaded = true;
        // Only a refresh load reports to checkLoadComplete; a failed append load just sets the
        // flag.
        if (isRefresh) {
            activity.checkLoadComplete();
        }
    }

}
