/*
 * Positive-button handler of the JS confirm dialog: it calls the page's callback with the dialog
 * message as its single argument and logs a callback failure instead of rethrowing it.
 */
package com.os.soft.osssq.activity;

import android.util.Log;
import android.view.View;

import com.os.soft.osssq.utils.JsCallback;

class JsConfirmClickListener implements View.OnClickListener {
    final JsConfirmDialogTask task;

    JsConfirmClickListener(final JsConfirmDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        try {
            this.task.callback.invoke(new Object[]{task.message});
        } catch (JsCallback.JsCallbackException e) {
            Log.e(ContentIntegralMallActivity.class.getName(), "回调js的时候出错了");
        }
    }
}
