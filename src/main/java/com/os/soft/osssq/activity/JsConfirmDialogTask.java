/*
 * Runnable that shows a confirm dialog holding the given message; the positive button triggers the
 * JS callback through JsConfirmClickListener.
 */
package com.os.soft.osssq.activity;

import app.config2.AppContext;
import com.os.soft.osssq.dialogs.ConfigurableDialog;
import com.os.soft.osssq.utils.JsCallback;

final class JsConfirmDialogTask implements Runnable {
    final String message;
    final JsCallback callback;

    JsConfirmDialogTask(final String message, final JsCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The dialog is built on whichever activity AppContext holds as current when run, not one
        // fixed at construction.
        new ConfigurableDialog.Builder(AppContext.currentActivity)
                .setContent(this.message)
                .setPositiveListener(new JsConfirmClickListener(this))
                .showDialog();
    }
}
