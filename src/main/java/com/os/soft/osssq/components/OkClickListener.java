/*
 * Serves the hour/minute picker's OK button: it dismisses the dialog, then passes the selected
 * hour and minute to the callback if one is set.
 */
package com.os.soft.osssq.components;

import android.view.View;

class OkClickListener implements View.OnClickListener {
	final WheelPickerDialog owner;

	OkClickListener(WheelPickerDialog originator) {
		owner = originator;
	}

	@Override
	public void onClick(View v) {
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
		if(owner.callback != null){
			owner.callback.onSelected(owner.selectedHour, owner.selectedMinute);
		}
	}
}
