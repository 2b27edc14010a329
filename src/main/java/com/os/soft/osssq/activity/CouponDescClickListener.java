/*
 * Opens ContentPureTextActivity with the coupon description's title and body string resources when
 * clicked, using the coupon activity as the starting context.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class CouponDescClickListener implements View.OnClickListener {

    final ContentCouponActivity activity;

    CouponDescClickListener(ContentCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContentPureTextActivity.start(activity,
                R.string.coupon_desc_title,
                R.string.coupon_desc_content);
    }
}
