package com.os.soft.osssq.dialogs;

import android.view.View;

class LeftButtonClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    LeftButtonClickListener(final MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // The optional callback runs first; the dialog closes either way.
        if (dialog.leftListener != null) {
            dialog.leftListener.onClick(view);
        }
        dialog.getDialog().dismiss();
    }
}
