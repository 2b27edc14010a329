/*
 * Handles a failed refresh of the charge list: it shows a network error toast, swaps in the
 * network error view when no rows are held, and ends the header refresh.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class CashRecordRefreshErrorListener implements Response.ErrorListener {
    final CashRecordRefreshListener parent;

    CashRecordRefreshErrorListener(CashRecordRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (parent.activity.chargeRefreshView == null) {
            return;
        } else {
            CommonUtils2.showToast(parent.activity.getString(R.string.common_msg_netwrong));
            // Rows from an earlier load stay visible; only an empty adapter shows the error view,
            // and notifyDataSetChanged makes the list redraw with it.
            if (parent.activity.chargeAdapter.isEmpty()) {
                parent.activity.chargeListView.setEmptyView(parent.activity.chargeNetworkErrorView);
                parent.activity.chargeAdapter.notifyDataSetChanged();
            }
            parent.activity.chargeRefreshView.onHeaderRefreshComplete();
        }
    }
}
