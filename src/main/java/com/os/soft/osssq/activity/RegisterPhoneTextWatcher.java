/*
 * Enables the get-code button only while the phone field holds at least one character, checking
 * after every edit, so clearing the field disables the button again.
 */
package com.os.soft.osssq.activity;

import android.text.Editable;
import android.text.TextUtils;

import touch.SimpleTextWatcher;

class RegisterPhoneTextWatcher extends SimpleTextWatcher {

	final ContentRegisterActivity activity;

	RegisterPhoneTextWatcher(ContentRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!TextUtils.isEmpty(s)) {
			activity.getCodeButton.setEnabled(true);
		} else {
			activity.getCodeButton.setEnabled(false);
		}
	}

}
