/*
 * On a failed pull-down refresh, shows a network error toast, switches the list's empty view to
 * the network error view when no coupons are loaded, and ends the header refresh.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

/**
 * 下拉动作失败监听器
 */
class CouponRefreshErrorListener implements Response.ErrorListener {

    final CouponRefreshListener owner;

    CouponRefreshErrorListener(final CouponRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        if (owner.activity.refreshView != null) {
            CommonUtils2.showToast(owner.activity.getString(R.string.common_msg_netwrong));
            // Only an empty adapter gets the error view; coupons already loaded stay visible after
            // a failed refresh.
            if (owner.activity.couponAdapter.isEmpty()) {
                owner.activity.listView.setEmptyView(owner
                        .activity.networkErrorView);
                owner.activity.couponAdapter.notifyDataSetChanged();
            }

            owner.activity.refreshView.onHeaderRefreshComplete();
        }
    }
}
