package com.os.soft.osssq.dialogs;

import android.view.View;

class RightButtonClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    RightButtonClickListener(final MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // The optional callback runs first; the dialog closes either way.
        if (dialog.rightListener != null) {
            dialog.rightListener.onClick(view);
        }
        dialog.getDialog().dismiss();
    }
}
