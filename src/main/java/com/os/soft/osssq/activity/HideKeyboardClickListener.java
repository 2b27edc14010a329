/*
 * Hides the login screen's soft keyboard on click, using the input method service that was looked
 * up once in the constructor.
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements View.OnClickListener {

    final ContentLoginActivity activity;

    InputMethodManager inputMethodManager;

    HideKeyboardClickListener(ContentLoginActivity activity) {
        this.activity = activity;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onClick(View v) {

        if (inputMethodManager.isActive()) {
            // Only asks for a hide while the input method reports itself active, using the login
            // button's window token to name the window.
            inputMethodManager.hideSoftInputFromWindow(activity.loginButton.getWindowToken(), 0);
        }
    }
}
