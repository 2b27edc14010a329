/*
 * Handles the "bought" button of LuckyNumberDialog. With an 800 ms click guard, it dismisses the
 * dialog and then saves the dialog's plan to the cart through CartUtils, using the host activity.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

import com.os.soft.osssq.utils.CartUtils;

class LuckyBoughtClickListener implements View.OnClickListener {
    final LuckyNumberDialog dialog;
    private long lastClickTime;

    LuckyBoughtClickListener(LuckyNumberDialog dialog) {
        this.dialog = dialog;
        this.lastClickTime = 0;
    }

    public void onClick(View v) {
        // A click less than 800 ms after the last accepted click is dropped without resetting the
        // timer.
        if (System.currentTimeMillis() - this.lastClickTime >= 800) {
            this.lastClickTime = System.currentTimeMillis();
            this.dialog.getDialog().dismiss();
            CartUtils.saveToCart(this.dialog.hostActivity, this.dialog.plan);
        }
    }
}
