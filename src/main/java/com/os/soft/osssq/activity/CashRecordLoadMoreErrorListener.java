/*
 * Handles a failed load-more request for the charge list by ending the footer refresh and showing
 * a network error toast.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class CashRecordLoadMoreErrorListener implements Response.ErrorListener {
    final CashRecordLoadMoreListener parent;

    CashRecordLoadMoreErrorListener(CashRecordLoadMoreListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With no charge refresh view there is nothing to reset, so the error is dropped without a
        // toast.
        if (parent.activity.chargeRefreshView == null) {
            return;
        } else {
            parent.activity.chargeRefreshView.onFooterRefreshComplete();
            CommonUtils2.showToast(parent.activity.getString(R.string.common_msg_netwrong));
        }
    }
}
