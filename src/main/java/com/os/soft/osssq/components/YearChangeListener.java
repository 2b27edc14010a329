/*
 * Resizes the day wheel when the year wheel changes, so February follows the new year's leap
 * status, then rebuilds the owner's date result. Month lengths come from the month wheel's current
 * item, looked up as a string in the 31-day and 30-day lists.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.NumericWheelAdapter;
import com.pelrimex.widget.WheelView;

import java.util.List;

class YearChangeListener implements com.pelrimex.widget.OnWheelChangedListener {

	final WheelPickerDialog owner;
	final List m31Days;
	final WheelView monthWheel;
	final List m30Days;
	final WheelView dayWheel;
	final WheelView yearWheel;

	YearChangeListener(
		WheelPickerDialog originator,
		List m31Days,
		WheelView monthWheel,
		List m30Days,
		WheelView dayWheel,
		WheelView yearWheel) {
		owner = originator;
		this.m31Days = m31Days;
		this.monthWheel = monthWheel;
		this.m30Days = m30Days;
		this.dayWheel = dayWheel;
		this.yearWheel = yearWheel;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		NumericWheelAdapter dayWheelAdapter;
		// The month item index is 0-based, so +1 gives the month number that is compared against
		// the string lists.
		if (m31Days.contains(String.valueOf(monthWheel.getCurrentItem()+1))) {
			dayWheelAdapter = new NumericWheelAdapter(1, 31, "%1$02d");
		} else if (m30Days.contains(String.valueOf(monthWheel.getCurrentItem()+1))) {
			dayWheelAdapter = new NumericWheelAdapter(1, 30, "%1$02d");
		} else if (((newValue + owner.minYear) % 4 == 0 && (newValue + owner.minYear) % 100 != 0)
				|| (newValue + owner.minYear) % 400 == 0) {
			// newValue is the year wheel index and the year is newValue + minYear, so index 124 is
			// 2024, divisible by 4 and not by 100, giving 29 days in February.
			dayWheelAdapter = new NumericWheelAdapter(1, 29, "%1$02d");
		} else {
			dayWheelAdapter = new NumericWheelAdapter(1, 28, "%1$02d");
		}
		dayWheelAdapter.setLabel("日");
		dayWheel.setViewAdapter(dayWheelAdapter);
		// Runs after the day adapter is replaced so the result reads the day wheel under its new
		// range.
		owner.updateDateResult(yearWheel, monthWheel, dayWheel);
	}

}
