/*
 * Reloads the charge list from its start when the user pulls down.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

class CashRecordRefreshListener implements PullToRefreshView.OnRefreshListener {
    final ContentCashRecordActivity activity;

    CashRecordRefreshListener(ContentCashRecordActivity contentCashRecordActivity) {
        this.activity = contentCashRecordActivity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        // Sends "-1" where load-more sends the last charge number, with the same pageSize and a
        // pair of refresh-specific listeners.
        SsqApi.requestChargeList("-1", activity.pageSize, new CashRecordRefreshResponseListener(this), new Response.ErrorListener[]{new CashRecordRefreshErrorListener(this)});
    }
}
