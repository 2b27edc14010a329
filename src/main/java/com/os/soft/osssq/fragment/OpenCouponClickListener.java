/*
 * Opens the coupon screen through ActivityNavigator.startActivityIfLoggedIn with no extras. Clicks
 * less than 800 ms after the last accepted one are ignored, and the first click always passes.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentCouponActivity;
import app.account.ActivityNavigator;

final class OpenCouponClickListener implements View.OnClickListener {

    private long lastClickTime;
    private final ContentMyLotteryFragment fragment;

    OpenCouponClickListener(ContentMyLotteryFragment f) {
        this.fragment = f;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime >= 800) {
            lastClickTime = System.currentTimeMillis();
            ActivityNavigator.startActivityIfLoggedIn(fragment.getActivity(), ContentCouponActivity.class, null);
        }
    }
}
