/*
 * Handles the confirm button of LuckyNumberDialog by dismissing the dialog. Clicks less than 800
 * ms after the last accepted click are ignored.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

class LuckyConfirmClickListener implements View.OnClickListener {
    final LuckyNumberDialog dialog;
    private long lastClickTime;

    LuckyConfirmClickListener(LuckyNumberDialog dialog) {
        this.dialog = dialog;
        this.lastClickTime = 0;
    }

    public void onClick(View v) {
        // The first click passes because lastClickTime starts at 0.
        if (System.currentTimeMillis() - this.lastClickTime >= 800) {
            this.lastClickTime = System.currentTimeMillis();
            this.dialog.getDialog().dismiss();
        }
    }
}
