/*
 * Hides the soft keyboard on click, using the input method manager fetched once at construction
 * and the submit button's window token; clicks within 800 ms of the last accepted one are ignored.
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardHideClickListener implements View.OnClickListener {

    final ContentChangePasswordActivity activity;
    private long lastClickTime;
    InputMethodManager inputMethod;

    KeyboardHideClickListener(ContentChangePasswordActivity activity) {
        this.activity = activity;
        inputMethod = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // isActive guards the hide call, so nothing is requested when no input method is active.
        if (inputMethod.isActive()) {
            inputMethod.hideSoftInputFromWindow(activity.submitButton.getWindowToken(), 0);
        }
    }
}
