/*
 * Click handler that raises the fix count on a My1772PlanFixDialog by one and refreshes the
 * dialog.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

class FixCountIncreaseListener implements View.OnClickListener {
    final My1772PlanFixDialog dialog;

    FixCountIncreaseListener(My1772PlanFixDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // No upper limit is checked before the increment.
        this.dialog.count++;
        this.dialog.txtFixCount.setText(this.dialog.count + "");
        // The text is updated before updateAmountLabel is called.
        this.dialog.updateAmountLabel();
    }
}
