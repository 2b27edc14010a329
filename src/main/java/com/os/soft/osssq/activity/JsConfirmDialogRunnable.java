package com.os.soft.osssq.activity;

import com.os.soft.osssq.dialogs.ConfigurableDialog;
import com.os.soft.osssq.utils.JsCallback;

import app.config2.AppContext;

/**
 * Shows a confirm dialog that a web page asked for. Being a Runnable, it can be handed to a
 * handler or thread and run later. Pressing the positive button calls the callback with the
 * message.
 */
final class JsConfirmDialogRunnable implements Runnable {
    final String message;

    final JsCallback callback;

    JsConfirmDialogRunnable(String message, JsCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The dialog is built on AppContext.currentActivity, so it shows on whichever activity
        // that field holds when run is called.
        new ConfigurableDialog.Builder(AppContext.currentActivity)
                .setContent(this.message)
                .setPositiveListener(new JsCallbackClickListener(this))
                .showDialog();
    }
}
