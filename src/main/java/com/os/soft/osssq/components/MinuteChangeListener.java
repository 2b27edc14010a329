/*
 * Stores the minute wheel's new item index as the owner's selected minute; indices 0 to 59 equal
 * the minute.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.WheelView;

class MinuteChangeListener implements com.pelrimex.widget.OnWheelChangedListener {
	final WheelPickerDialog owner;

	MinuteChangeListener(WheelPickerDialog originator) {
		owner = originator;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		owner.selectedMinute = newValue;
	}

}
