/*
 * Error handler for loading the next page of integral records: it ends the footer loading state
 * and shows the network-error toast, and does neither when the activity's refresh view is null.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

class IntegralRecordLoadMoreErrorListener implements Response.ErrorListener {
    final IntegralRecordLoadMoreListener owner;

    IntegralRecordLoadMoreErrorListener(final IntegralRecordLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (this.owner.activity.refreshView != null) {
            this.owner.activity.refreshView.onFooterRefreshComplete();
            CommonUtils2.showToast(this.owner.activity.getString(R.string.common_msg_netwrong));
        }
    }
}
