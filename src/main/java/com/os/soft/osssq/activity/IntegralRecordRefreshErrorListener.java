/*
 * Error handler for refreshing the integral record list: it shows the network-error toast and ends
 * the header refresh, and when the list holds nothing it makes the error view the list's empty
 * view so the failure is shown instead of a blank list.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

class IntegralRecordRefreshErrorListener implements Response.ErrorListener {
    final IntegralRecordPullRefreshListener owner;

    IntegralRecordRefreshErrorListener(final IntegralRecordPullRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (this.owner.activity.refreshView != null) {
            CommonUtils2.showToast(this.owner.activity.getString(R.string.common_msg_netwrong));
            if (this.owner.activity.adapter.isEmpty()) {
                this.owner.activity.listView.setEmptyView(this.owner.activity.errorView);
                this.owner.activity.adapter.notifyDataSetChanged();
            }
            this.owner.activity.refreshView.onHeaderRefreshComplete();
        }
    }
}
