/*
 * When an EditText it is attached to loses focus, fills an empty filterScoreEditText with "0". It
 * reads that field and not the view v, so it behaves the same whichever EditText lost focus.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.EditText;

import app.common2.StringUtils;

class NumberFieldFocusListener implements View.OnFocusChangeListener {

	final ContentAlgoConfigActivity activity;

	NumberFieldFocusListener(ContentAlgoConfigActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus && v instanceof EditText) {
			String val = activity.filterScoreEditText.getText().toString();
			if (StringUtils.isEmpty(val)) {
				activity.filterScoreEditText.setText("0");
			}
		}
	}

}
