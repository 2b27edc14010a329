/*
 * Lets the keyboard's Done action on the login screen submit the form, by performing a click on
 * the login button.
 */
package com.os.soft.osssq.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final ContentLoginActivity activity;

    LoginEditorActionListener(ContentLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Logs every editor action, Done or not, under the login activity's tag.
        Log.d(ContentLoginActivity.TAG, "onEditorAction() called with: " + "textView = [" + textView + "" + i + "], keyEvent = [" + keyEvent + "]");
        if (i == EditorInfo.IME_ACTION_DONE) {
            activity.loginButton.performClick();

            // Returning true marks Done as consumed; any other action id returns false, so default
            // handling still runs.
            return true;
        }

        return false;
    }
}
