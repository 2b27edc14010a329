/*
 * Requests the next page of coupons when the list is pulled up and hands the result to the
 * load-more response and error listeners.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

class CouponLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {

    final ContentCouponActivity activity;

    CouponLoadMoreListener(ContentCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        // The page index is the loaded count divided by the page size, rounded up: with a page
        // size of 20, 40 items give page 2 and 45 give page 3.
        SsqApi.requestCoupons(
                activity.couponAdapter.getCount() % activity.pageSize == 0
                        ? activity.couponAdapter.getCount() / activity.pageSize
                        : activity.couponAdapter.getCount() / activity.pageSize + 1,
                activity.pageSize,
                new CouponLoadMoreResponseListener(this),
                new CouponLoadMoreErrorListener(this)
        );
    }
}
