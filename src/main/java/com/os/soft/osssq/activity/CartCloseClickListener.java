/*
 * Click handler that closes the cart screen after persisting the cart adapter's current contents;
 * unlike the clear handler, it keeps every item.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class CartCloseClickListener implements View.OnClickListener {
    final ContentCartActivity activity;

    CartCloseClickListener(ContentCartActivity contentCartActivity) {
        this.activity = contentCartActivity;
    }

    @Override
    public void onClick(View v) {
        activity.cartAdapter.persistData();
        activity.finish();
    }
}
