/*
 * Handles a failed refresh of the withdraw list: it shows a network error toast, swaps in the
 * network error view when no rows are held, and ends the header refresh.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class WithdrewRefreshErrorListener implements Response.ErrorListener {
    final WithdrewRefreshListener parent;

    WithdrewRefreshErrorListener(WithdrewRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (parent.activity.withdrawRefreshView == null) {
            return;
        } else {
            CommonUtils2.showToast(parent.activity.getString(R.string.common_msg_netwrong));
            // Rows from an earlier load stay visible; only an empty adapter shows the error view,
            // and notifyDataSetChanged redraws the list with it.
            if (parent.activity.withdrawAdapter.isEmpty()) {
                parent.activity.withdrawListView.setEmptyView(parent.activity.withdrawNetworkErrorView);
                parent.activity.withdrawAdapter.notifyDataSetChanged();
            }
            parent.activity.withdrawRefreshView.onHeaderRefreshComplete();
        }
    }
}
