/*
 * Keeps the owner's result in step with the time picker as zero-padded 24-hour text; for example,
 * hour 9 and minute 5 give 09:05.
 */
package com.os.soft.osssq.components;

import android.widget.TimePicker;

class TimeChangeListener implements TimePicker.OnTimeChangedListener {
	final WheelPickerDialog owner;

	TimeChangeListener(WheelPickerDialog originator) {
		owner = originator;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		owner.result = String.format("%1$02d:%2$02d", hourOfDay, minute);
	}

}
