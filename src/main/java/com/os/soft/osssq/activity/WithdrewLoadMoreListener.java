/*
 * Requests the next page of withdraw lines when the user pulls past the end of the list.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

class WithdrewLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
    final ContentCashRecordActivity activity;

    WithdrewLoadMoreListener(ContentCashRecordActivity contentCashRecordActivity) {
        this.activity = contentCashRecordActivity;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        // Pages from the withdraw adapter's last id with pageSize rows; both reply listeners reach
        // the activity through this object.
        SsqApi.requestWithdrewLines(activity.withdrawAdapter.getLastId(), activity.pageSize, new WithdrewLoadMoreResponseListener(this), new Response.ErrorListener[]{new WithdrewLoadMoreErrorListener(this)});
    }
}
