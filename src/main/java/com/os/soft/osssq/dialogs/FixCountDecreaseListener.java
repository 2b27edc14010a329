/*
 * Click handler that lowers the fix count on a My1772PlanFixDialog by one and refreshes the
 * dialog.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

class FixCountDecreaseListener implements View.OnClickListener {
    final My1772PlanFixDialog dialog;

    FixCountDecreaseListener(My1772PlanFixDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The guard keeps the count at zero or above, so a click at 0 does nothing and a click at
        // 1 leaves 0.
        if (this.dialog.count >= 1) {
            this.dialog.count--;
            // Appending "" makes the argument a String, so setText shows the number instead of
            // treating the int as a resource id.
            this.dialog.txtFixCount.setText(this.dialog.count + "");
            this.dialog.updateAmountLabel();
        }
    }
}
