/*
 * Closes the My1772PlanUnlockDialog on click, ignoring clicks less than 800 ms after the last
 * accepted one.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

class UnlockPlanCloseClickListener implements View.OnClickListener {

    final My1772PlanUnlockDialog dialog;
    private long lastClickTime;

    UnlockPlanCloseClickListener(My1772PlanUnlockDialog dialog) {
        this.dialog = dialog;
        this.lastClickTime = 0;
    }

    public void onClick(View v) {
        // Because lastClickTime starts at 0, the first click always passes; ignored clicks do not
        // reset the timer.
        if (System.currentTimeMillis() - this.lastClickTime >= 800) {
            this.lastClickTime = System.currentTimeMillis();
            this.dialog.getDialog().dismiss();
        }
    }
}
