/*
 * Text watcher that enables the submit button only when the original, new and confirm password
 * fields all hold text; any empty field disables it. It re-reads all three fields on each change
 * rather than looking at the edited text.
 */
package com.os.soft.osssq.activity;

import android.text.Editable;
import android.text.TextUtils;

import touch.SimpleTextWatcher;

class ChangePasswordWatcher extends SimpleTextWatcher {
    final ContentChangePasswordActivity activity;

    ChangePasswordWatcher(ContentChangePasswordActivity contentChangePasswordActivity) {
        this.activity = contentChangePasswordActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(activity.confirmPasswordEdit.getText())
                || TextUtils.isEmpty(activity.newPasswordEdit.getText())
                || TextUtils.isEmpty(activity.originalPasswordEdit.getText())) {
            activity.submitButton.setEnabled(false);
        } else {
            activity.submitButton.setEnabled(true);
        }
    }
}
