/*
 * Keeps the bind button enabled only while both the cellphone field and the verification code
 * field are non-empty, rechecking both after any edit in a watched field.
 */
package com.os.soft.osssq.activity;

import android.text.Editable;
import android.text.TextUtils;

import touch.SimpleTextWatcher;

class BindingMobileTextWatcher extends SimpleTextWatcher {

    final ContentBindingMobileActivity activity;

    BindingMobileTextWatcher(ContentBindingMobileActivity contentbindingmobileactivity) {
        super();
        activity = contentbindingmobileactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields are read from the activity rather than from editable, so the result is the
        // same whichever field changed.
        if (TextUtils.isEmpty(activity.cellphoneEdit.getText()) || TextUtils.isEmpty(activity.verifyCodeEdit.getText())) {
            activity.bindButton.setEnabled(false);
            return;
        } else {
            activity.bindButton.setEnabled(true);
            return;
        }
    }
}
