/*
 * Starts a pull-down refresh by requesting page 0 of coupons, sized by the activity's page size,
 * with refresh handlers that replace the list rather than append to it.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

class CouponRefreshListener implements PullToRefreshView.OnRefreshListener {

    final ContentCouponActivity activity;

    CouponRefreshListener(ContentCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        // 刷新
        SsqApi.requestCoupons(
                0,
                activity.pageSize,
                new CouponRefreshResponseListener(this),
                new CouponRefreshErrorListener(this)
        );
    }
}
