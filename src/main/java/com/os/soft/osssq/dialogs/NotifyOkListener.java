package com.os.soft.osssq.dialogs;

import android.view.View;

class NotifyOkListener implements View.OnClickListener {

    final NotifyDialog2 dialog;
    final View.OnClickListener okListener;

    NotifyOkListener(final NotifyDialog2 params, final View.OnClickListener okListener) {
        dialog = params;
        this.okListener = okListener;
    }

    @Override
    public void onClick(final View view) {
        // The caller's listener runs first, then the dialog closes. okListener is not null-checked
        // because setOkListener passes it through requireNonNull.
        okListener.onClick(view);
        dialog.dismissNow();
    }
}
