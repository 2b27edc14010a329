/*
 * Handles a load-more coupon response: it ends the footer refresh, sends the user to login when
 * the response asks for relogin, and otherwise appends the returned coupons on success.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.Coupon;

import java.util.List;

import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

class CouponLoadMoreResponseListener implements Response.Listener<ApiResponse<Coupon>> {

    final CouponLoadMoreListener owner;

    CouponLoadMoreResponseListener(final CouponLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(final ApiResponse<Coupon> response) {
        onCouponsLoaded(response);
    }

    public void onCouponsLoaded(ApiResponse<Coupon> response) {
        //上拉结束
        if (owner.activity.refreshView != null) {
            // The footer refresh ends before the result is checked, so the spinner stops for every
            // outcome, including relogin and non-success codes.
            owner.activity.refreshView.onFooterRefreshComplete();

            if (ActivityNavigator.handleReloginResult(response)) {
                ActivityNavigator.openLoginJustFinish(owner.activity, owner.activity.requestCode);
            } else {
                if (response.getCode() == ApiTypes.ResultCode.Success) {
                    List<Coupon> coupons = response.getList();
                    if (owner.activity.couponAdapter != null && coupons != null) {
                        // addItems appends, keeping earlier pages; a null list or adapter leaves
                        // the list unchanged.
                        owner.activity.couponAdapter.addItems(coupons);
                    }
                }
            }
        }
    }
}
