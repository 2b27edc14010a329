/*
 * Reports the button's current number to numChangedListener after every text edit; the other two
 * callbacks do nothing, so the listener sees only the settled text.
 */
package com.os.soft.osssq.components;

import android.text.Editable;
import android.text.TextWatcher;

class TetButtonTextWatcher implements TextWatcher {
	final TETButton button;

	TetButtonTextWatcher(TETButton button) {
		this.button = button;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/** 通知号码发生了变化 */
	@Override
	public void afterTextChanged(Editable s) {
		if ( button.numChangedListener != null ) {
			button.numChangedListener.onNumChanged(button.getNum());
		}
	}
}
