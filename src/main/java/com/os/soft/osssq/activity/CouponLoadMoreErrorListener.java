/*
 * Handles a failed load-more coupon request by ending the footer refresh and showing a network
 * error toast.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

/**
 * 上拉动作失败监听器
 */
class CouponLoadMoreErrorListener implements Response.ErrorListener {

    final CouponLoadMoreListener owner;

    CouponLoadMoreErrorListener(final CouponLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // When the activity's refresh view is null, this listener does nothing, so a late error
        // touches no UI.
        if (owner.activity.refreshView != null) {
            owner.activity.refreshView.onFooterRefreshComplete();

            CommonUtils2.showToast(owner.activity.getString(R.string.common_msg_netwrong));
        }
    }
}
