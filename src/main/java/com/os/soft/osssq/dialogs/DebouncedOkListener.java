package com.os.soft.osssq.dialogs;

import android.view.View;

import dialog.CenteredDialog;

final class DebouncedOkListener implements View.OnClickListener {
    private long lastClickTime;
    final View.OnClickListener okListener;
    final CenteredDialog dialog;

    DebouncedOkListener(final View.OnClickListener okListener, final CenteredDialog dialog) {
        this.okListener = okListener;
        this.dialog = dialog;
        lastClickTime = 0L;
    }

    @Override
    public void onClick(final View view) {
        if (System.currentTimeMillis() - lastClickTime >= 800L) {
            lastClickTime = System.currentTimeMillis();

            // A null listener is allowed because DialogFactory passes whatever the bundle held;
            // the dialog still closes.
            if(null != okListener)
                okListener.onClick(view);

            dialog.getDialog().dismiss();
        }
    }
}
