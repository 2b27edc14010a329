/*
 * Rebuilds the owner's date result from all three wheels whenever the day wheel changes, so the
 * year and month are read again instead of being taken from the event.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.WheelView;

class DayWheelListener implements com.pelrimex.widget.OnWheelChangedListener {

	final WheelPickerDialog owner;

	final WheelView yearWheel;
	final WheelView monthWheel;
	final WheelView dayWheel;

	DayWheelListener(WheelPickerDialog originator, WheelView yearWheel,
			WheelView monthWheel, WheelView dayWheel) {
		owner = originator;
		this.yearWheel = yearWheel;
		this.monthWheel = monthWheel;
		this.dayWheel = dayWheel;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		owner.updateDateResult(yearWheel, monthWheel, dayWheel);
	}

}
