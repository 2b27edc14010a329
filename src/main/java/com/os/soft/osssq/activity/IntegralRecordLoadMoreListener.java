/*
 * Starts fetching the next page of integral records when the list is pulled up, wiring response
 * and error listeners that reach the activity back through this object.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

class IntegralRecordLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
    final ContentIntegralRecordActivity activity;

    IntegralRecordLoadMoreListener(ContentIntegralRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        // The adapter's last id is sent as the position to continue from, whereas pull refresh
        // sends a fixed -1.
        SsqApi.requestIntegralRecords(this.activity.adapter.getLastId(), this.activity.pageSize, new IntegralRecordLoadMoreResponseListener(this), new Response.ErrorListener[]{
                new IntegralRecordLoadMoreErrorListener(this)
        });
    }
}
