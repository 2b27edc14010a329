package com.os.soft.osssq.dialogs;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final BetSuccessDialog dialog;

    DismissClickListener(final BetSuccessDialog params) {
        dialog = params;
    }

    @Override
    public void onClick(final View view) {
        // Closes the dialog with no other action.
        dialog.getDialog().dismiss();
    }
}
