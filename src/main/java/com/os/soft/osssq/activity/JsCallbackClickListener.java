/*
 * Runs the JavaScript callback of a confirm dialog when its positive button is pressed. The
 * dialog's message is sent back to the page as the callback argument.
 */
package com.os.soft.osssq.activity;

import android.util.Log;
import android.view.View;

import com.os.soft.osssq.utils.JsCallback;

class JsCallbackClickListener implements View.OnClickListener {

    final JsConfirmDialogRunnable task;

    JsCallbackClickListener(JsConfirmDialogRunnable task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        try {
            // The message is read from the task that built the dialog, so the page receives the
            // same text it asked to show.
            this.task.callback.invoke(this.task.message);
        } catch (JsCallback.JsCallbackException e) {
            // A failed invoke is only logged. The click still completes and no error reaches the
            // page.
            Log.e(ContentMallActivity.class.getName(), "回调js的时候出错了");
        }
    }
}
