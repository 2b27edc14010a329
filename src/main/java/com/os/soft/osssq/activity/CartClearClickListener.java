/*
 * Empties the cart when clicked by calling clear() on the activity's cart adapter, with no
 * confirmation step.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class CartClearClickListener implements View.OnClickListener {

    final ContentCartActivity activity;

    CartClearClickListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onClick(View view) {
        activity.cartAdapter.clear();
    }
}
