/*
 * Handles the default OK click. When the clicked view has no id, it copies the owner's result into
 * the target TextView, and any click then dismisses the dialog.
 */
package com.os.soft.osssq.components;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final WheelPickerDialog owner;

	ConfirmClickListener(WheelPickerDialog originator) {
		owner = originator;
	}

	@Override
	public void onClick(View v) {
		// The OK button built in WheelPickerDialog is given no id, so its clicks take this branch.
		if (v.getId() == View.NO_ID) {
			if (owner.target != null && owner.result != null) {
				owner.target.setText(owner.result);
			}
		}
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
	}
}
