/*
 * Resets the cart when clicked by calling reset() on the activity's cart adapter.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class CartResetClickListener implements View.OnClickListener {

    final ContentCartActivity activity;

    CartResetClickListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onClick(View view) {
        activity.cartAdapter.reset();
    }
}
