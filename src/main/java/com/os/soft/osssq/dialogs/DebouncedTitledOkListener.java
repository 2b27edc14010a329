package com.os.soft.osssq.dialogs;

import android.view.View;

import dialog.CenteredDialog;

final class DebouncedTitledOkListener implements View.OnClickListener {
    private long lastClickTime;
    final View.OnClickListener okListener;
    final CenteredDialog dialog;

    DebouncedTitledOkListener(final View.OnClickListener okListener, final CenteredDialog dialog) {
        this.okListener = okListener;
        this.dialog = dialog;
        lastClickTime = 0L;
    }

    @Override
    public void onClick(final View view) {
        // For example, after a click accepted at t=1000 ms, a click at 1500 ms is dropped and one
        // at 1800 ms runs.
        if (System.currentTimeMillis() - lastClickTime >= 800L) {
            lastClickTime = System.currentTimeMillis();

            if(null != okListener)
                okListener.onClick(view);

            dialog.getDialog().dismiss();
        }
    }
}
