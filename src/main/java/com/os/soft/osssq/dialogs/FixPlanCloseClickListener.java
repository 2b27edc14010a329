/*
 * Closes the My1772PlanFixDialog on click, ignoring any click that comes less than 800 ms after
 * the last accepted one.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

class FixPlanCloseClickListener implements View.OnClickListener {
    final My1772PlanFixDialog dialog;
    private long lastClickTime;

    FixPlanCloseClickListener(My1772PlanFixDialog dialog) {
        this.dialog = dialog;
        this.lastClickTime = 0;
    }

    public void onClick(View v) {
        // Starting from 0 lets the first click through. Example: clicks at t=1000 and t=1500 give
        // 500 < 800, so the second is ignored; a click at t=1800 passes.
        if (System.currentTimeMillis() - this.lastClickTime >= 800) {
            this.lastClickTime = System.currentTimeMillis();
            this.dialog.getDialog().dismiss();
        }
    }
}
