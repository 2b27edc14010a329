/*
 * Requests the next page of wallet income lines for the forecast list when the user pulls past its
 * end.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

class WalletLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
    final ContentCashRecordActivity activity;

    WalletLoadMoreListener(ContentCashRecordActivity contentCashRecordActivity) {
        this.activity = contentCashRecordActivity;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        // The forecast adapter's last id marks where the page starts, and pageSize caps its
        // length.
        SsqApi.requestWalletLineIncome(activity.forecastAdapter.getLastId(), activity.pageSize, new WalletLoadMoreResponseListener(this), new Response.ErrorListener[]{new WalletLoadMoreErrorListener(this)});
    }
}
