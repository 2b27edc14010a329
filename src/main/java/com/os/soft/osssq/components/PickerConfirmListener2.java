/*
 * Default confirm action of OptionPickerDialog: copies the result into the target view and
 * dismisses the dialog.
 */
package com.os.soft.osssq.components;

import android.view.View;

class PickerConfirmListener2 implements View.OnClickListener {
    final OptionPickerDialog owner;
    PickerConfirmListener2(OptionPickerDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // the OK text view built by the dialog has no id
        if(v.getId() == View.NO_ID) {
            // With no result yet the target keeps its text. The dialog is dismissed either way,
            // which also clears the selection through PickerDismissListener.
            if (owner.targetView != null && owner.resultText != null) {
                owner.targetView.setText(owner.resultText);
                owner.targetView.setSelected(false);
            }
        }
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }
}
