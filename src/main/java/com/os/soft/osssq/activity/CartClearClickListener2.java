/*
 * Click handler on the cart screen: it empties the cart adapter, then persists that empty state
 * before finishing the activity.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class CartClearClickListener2 implements View.OnClickListener {
    final ContentCartActivity activity;

    CartClearClickListener2(ContentCartActivity contentCartActivity) {
        this.activity = contentCartActivity;
    }

    @Override
    public void onClick(View v) {
        activity.cartAdapter.clear();
        activity.cartAdapter.persistData();
        activity.finish();
    }
}
