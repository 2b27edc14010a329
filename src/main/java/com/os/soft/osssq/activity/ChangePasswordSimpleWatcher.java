/*
 * Text watcher that enables submit only while both the new and confirm password fields hold text.
 * Unlike ChangePasswordWatcher, it ignores the original password field.
 */
package com.os.soft.osssq.activity;

import android.text.Editable;
import android.text.TextUtils;

import touch.SimpleTextWatcher;

class ChangePasswordSimpleWatcher extends SimpleTextWatcher {
    final ContentChangePasswordActivity activity;

    ChangePasswordSimpleWatcher(ContentChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(activity.confirmPasswordEdit.getText())
                || TextUtils.isEmpty(activity.newPasswordEdit.getText())) {
            activity.submitButton.setEnabled(false);
        } else {
            activity.submitButton.setEnabled(true);
        }
    }
}
