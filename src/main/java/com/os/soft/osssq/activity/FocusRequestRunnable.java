/*
 * Runnable that, when run, requests focus for the EditText it was built with, so a focus change
 * can be deferred by posting it.
 */
package com.os.soft.osssq.activity;

import android.widget.EditText;

class FocusRequestRunnable implements Runnable {
    final ContentAlgoConfigActivity activity;
    final EditText editText;

    FocusRequestRunnable(final ContentAlgoConfigActivity activity, final EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        this.editText.requestFocus();
    }
}
