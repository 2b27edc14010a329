/*
 * Handles a pull-down refresh response: it ends the header refresh, redirects to login on a
 * relogin result, and otherwise replaces the adapter's coupons with the first page and decides
 * whether pulling up may load more.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.Coupon;

import java.util.List;

import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

class CouponRefreshResponseListener implements Response.Listener<ApiResponse<Coupon>> {

    final CouponRefreshListener owner;

    CouponRefreshResponseListener(final CouponRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(final ApiResponse<Coupon> response) {
        onCouponsLoaded(response);
    }

    public void onCouponsLoaded(ApiResponse<Coupon> response) {
        if (owner.activity.refreshView != null) {
            owner.activity.refreshView.onHeaderRefreshComplete();

            if (ActivityNavigator.handleReloginResult(response)) {
                ActivityNavigator.openLoginJustFinish(owner.activity, owner.activity.requestCode);
            } else {
                if (response.getCode() == ApiTypes.ResultCode.Success) {
                    List<Coupon> coupons = response.getList();
                    if (owner.activity.couponAdapter != null && coupons != null) {
                        // A short page means there is no more data: with a page size of 20, 12
                        // coupons disable load-more, while exactly 20 keep it enabled even if no
                        // further page exists.
                        if (coupons.size() < owner.activity.pageSize) {
                            // 设置是否可以上拉加载更多
                            owner.activity.refreshView.setEnablePullLoadMoreDataStatus(false);
                        } else {
                            // 设置是否可以上拉加载更多
                            owner.activity.refreshView.setEnablePullLoadMoreDataStatus(true);
                        }

                        owner.activity.couponAdapter.setItems(coupons);
                    }
                }

                // The empty placeholder is set for every non-relogin response, failed codes
                // included, and replaces any network error view installed by the error listener.
                owner.activity.listView.setEmptyView(owner
                        .activity.emptyPlaceholder);
            }
        }
    }
}
