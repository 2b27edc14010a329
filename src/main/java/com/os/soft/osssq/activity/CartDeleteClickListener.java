/*
 * Title delete button action: when the cart adapter has items it opens the clear dialog; with an
 * empty cart the click does nothing.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class CartDeleteClickListener implements View.OnClickListener {

    final CartDeleteTitleListener owner;

    CartDeleteClickListener(CartDeleteTitleListener carddeletetitlelistener) {
        owner = carddeletetitlelistener;
    }

    @Override
    public void onClick(View view) {
        if (!owner.activity.cartAdapter.isEmpty()) {
            owner.activity.showClearDialog();
        }
    }
}
