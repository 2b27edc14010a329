/*
 * Limits the payment amount field to at most five integer digits and two decimal places by
 * reformatting the whole text after each change. lastText remembers the last accepted value, so
 * input that breaks the format is rolled back to it rather than cut.
 */
package com.os.soft.osssq.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {

	final ContentPayActivity activity;

	AmountTextWatcher(ContentPayActivity activity) {
		this.activity = activity;
		this.lastText = "";
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String input = activity.amountEdit.getText().toString();
		String formatInput = formatInput(input);
		// The text is written back only when it differs, which ends the recursion: setText calls
		// this watcher again, but the second pass already matches.
		if (!input.equals(formatInput)) {
			activity.amountEdit.setText(formatInput);
			int len = formatInput.length();
			activity.amountEdit.setSelection(len);
		}
	}

	/**
	 * Last accepted text, starting empty; pasting "1234567.8" at once finds the point at index 7
	 * and so empties the field.
	 */
	String lastText;

	private String formatInput(String input) {
		String formatInput = "";
		int pointIndex = input.indexOf(".");
		if (pointIndex == -1) {
			if (input.length() > 5) {
				lastText = input.substring(0, 5);
				formatInput = lastText;
			} else {
				lastText = input;
				formatInput = input;
			}
		} else {
			if (pointIndex > 5) {
				formatInput = lastText;
			} else {
				// When lastText already holds two decimals, a third typed decimal digit is dropped
				// by restoring lastText.
				if (input.length() > pointIndex + 3 && lastText.length() == pointIndex + 3) {
					formatInput = lastText;
				} else {
					int len = input.length();
					// For "123.456" the point is at index 3 with three digits after it, so the
					// text is cut to "123.45"; "123.4" is kept whole.
					lastText = input.substring(0, input.length() - (pointIndex + 1) > 2 ? pointIndex + 3 : len);
					formatInput = lastText;
				}
			}
		}
		return formatInput;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
