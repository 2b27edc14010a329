/*
 * Forwards a debounced click on NotifyDialog's confirm button to onConfirmBtnClick. ButterKnife's
 * DebouncingOnClickListener calls doClick only for clicks it does not drop.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotifyConfirmClickListener extends DebouncingOnClickListener {
    final NotifyDialog$$ViewBinder binder;
    final NotifyDialog dialog;

    NotifyConfirmClickListener(NotifyDialog$$ViewBinder viewBinder, NotifyDialog notifyDialog) {
        this.binder = viewBinder;
        this.dialog = notifyDialog;
    }

    @Override
    public void doClick(View p) {
        this.dialog.onConfirmBtnClick(p);
    }
}
