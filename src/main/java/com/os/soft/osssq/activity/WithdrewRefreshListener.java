/*
 * Reloads the withdraw list from its start when the user pulls down.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

class WithdrewRefreshListener implements PullToRefreshView.OnRefreshListener {
    final ContentCashRecordActivity activity;

    WithdrewRefreshListener(ContentCashRecordActivity contentCashRecordActivity) {
        this.activity = contentCashRecordActivity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        // Sends -1 as a long where load-more sends the adapter's last id, with the same pageSize
        // and refresh-specific listeners.
        SsqApi.requestWithdrewLines(-1L, activity.pageSize, new WithdrewRefreshResponseListener(this), new Response.ErrorListener[]{new WithdrewRefreshErrorListener(this)});
    }
}
