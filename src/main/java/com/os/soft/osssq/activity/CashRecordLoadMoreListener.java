/*
 * Requests the next page of charge records when the user pulls past the end of the list.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

class CashRecordLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
    final ContentCashRecordActivity activity;

    CashRecordLoadMoreListener(ContentCashRecordActivity contentCashRecordActivity) {
        this.activity = contentCashRecordActivity;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        // Pages from the adapter's last charge number with pageSize rows; both reply listeners
        // reach the activity through this object.
        SsqApi.requestChargeList(activity.chargeAdapter.getLastChargeNo(), activity.pageSize, new CashRecordLoadMoreResponseListener(this), new Response.ErrorListener[]{new CashRecordLoadMoreErrorListener(this)});
    }
}
