/*
 * Copies the bought plan shown on the detail screen into the cart through CartUtils, ignoring
 * clicks that come within 800 ms of the last accepted one.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.utils.CartUtils;

class BoughtDetailClickListener implements View.OnClickListener {

    private long lastClickTime;
    final ContentBoughtDetailActivity activity;

    BoughtDetailClickListener(ContentBoughtDetailActivity contentboughtdetailactivity) {
        activity = contentboughtdetailactivity;
        lastClickTime = 0L;
    }

    @Override
    public void onClick(View view) {
        // lastClickTime starts at 0, so the first click always passes.
        if (System.currentTimeMillis() - lastClickTime >= 800L) {
            lastClickTime = System.currentTimeMillis();
            CartUtils.saveToCart(activity, activity.plan);
        }
    }
}
