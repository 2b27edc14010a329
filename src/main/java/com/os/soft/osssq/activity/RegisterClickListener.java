/*
 * Starts registration by phone number. After a 500 ms click debounce it requires network access
 * and an empty message from activity.validateAccount. It then shows the progress bar and queries
 * SsqApi.requestUserWithAccount for the typed account with CellphoneNotExist, passing this object
 * to both reply listeners.
 */
package com.os.soft.osssq.activity;

import android.text.TextUtils;
import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.SsqApi;

import app.common2.CommonUtils2;
import app.config.AuthTypes;
import app.config2.AppContext;

class RegisterClickListener implements View.OnClickListener {

	final ContentRegisterActivity activity;
	private long lastClickTime;

	RegisterClickListener(ContentRegisterActivity activity) {
		this.activity = activity;
		this.lastClickTime = 0;
	}

	@Override
	public void onClick(View v) {
		if (System.currentTimeMillis() - lastClickTime < 500) {
			return;
		}
		lastClickTime = System.currentTimeMillis();
		if (!AppContext.isNetworkAvailable()) {
			CommonUtils2.showToast(R.string.msg_register_netwrong);
			return;
		}
		// An empty or null string from validateAccount means the account is valid; any other text
		// is the error message to show.
		String message = activity.validateAccount();
		if (!TextUtils.isEmpty(message)) {
			CommonUtils2.showToast(message);
			return;
		} else {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
		SsqApi.requestUserWithAccount(activity.accountInput.getText().toString(), AuthTypes.CellphoneStatus.CellphoneNotExist, new SendCodeListener(this),
				new SendCodeErrorListener(this));
	}
}
