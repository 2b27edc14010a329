/*
 * Requests the first page of integral records when the list is pulled down, using the refresh
 * response and error listeners rather than the load-more ones.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

class IntegralRecordPullRefreshListener implements PullToRefreshView.OnRefreshListener {
    final ContentIntegralRecordActivity activity;

    IntegralRecordPullRefreshListener(ContentIntegralRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        // The fixed -1 takes the place of the adapter's last id that load-more sends.
        SsqApi.requestIntegralRecords(-1L, this.activity.pageSize, new IntegralRecordRefreshResponseListener(this), new Response.ErrorListener[]{
                new IntegralRecordRefreshErrorListener(this)
        });
    }
}
