/*
 * Stores the hour wheel's new item index as the owner's selected hour; the hour adapter starts at
 * 0, so the index equals the hour.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.WheelView;

class HourChangeListener implements com.pelrimex.widget.OnWheelChangedListener {
	final WheelPickerDialog owner;

	HourChangeListener(WheelPickerDialog originator) {
		owner = originator;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		owner.selectedHour = newValue;
	}

}
