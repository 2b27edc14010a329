/*
 * Hides the soft keyboard when its view is clicked, using the input method manager fetched once at
 * construction.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class BindingMobileHideKeyboardListener implements View.OnClickListener {

    InputMethodManager inputMethodManager;
    final ContentBindingMobileActivity activity;

    BindingMobileHideKeyboardListener(ContentBindingMobileActivity contentbindingmobileactivity) {
        activity = contentbindingmobileactivity;
        // "input_method" is the Context.INPUT_METHOD_SERVICE name; the manager is kept for every
        // later click.
        inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
    }

    @Override
    public void onClick(View view) {
        if (inputMethodManager.isActive()) {
            // The bind button's window token identifies the window whose keyboard is dismissed;
            // flag 0 sets no extra hide conditions.
            inputMethodManager.hideSoftInputFromWindow(activity.bindButton.getWindowToken(), 0);
        }
    }
}
