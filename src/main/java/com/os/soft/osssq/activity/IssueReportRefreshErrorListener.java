/*
 * Error handler for refreshing the issue report list: it shows the network-error toast, ends the
 * header refresh, and when the list is empty swaps in the error view as the list's empty view.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

class IssueReportRefreshErrorListener implements Response.ErrorListener {
    final IssueReportPullRefreshListener owner;

    IssueReportRefreshErrorListener(final IssueReportPullRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (this.owner.activity.refreshView != null) {
            CommonUtils2.showToast(this.owner.activity.getString(R.string.common_msg_netwrong));
            // A list that already has reports keeps them visible and only gets the toast.
            if (this.owner.activity.adapter.isEmpty()) {
                this.owner.activity.listView.setEmptyView(this.owner.activity.errorView);
                this.owner.activity.adapter.notifyDataSetChanged();
            }
            this.owner.activity.refreshView.onHeaderRefreshComplete();
        }
    }
}
