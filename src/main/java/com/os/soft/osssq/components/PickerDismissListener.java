/*
 * Clears the target view's selected state whenever the picker dialog is dismissed, including by a
 * touch outside it or by the confirm action.
 */
package com.os.soft.osssq.components;

import android.content.DialogInterface;

class PickerDismissListener implements DialogInterface.OnDismissListener {
    final OptionPickerDialog owner;
    PickerDismissListener(OptionPickerDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (owner.targetView != null) {
            owner.targetView.setSelected(false);
        }
    }
}
