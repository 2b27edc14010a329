/*
 * Resizes the day wheel whenever the month wheel changes, then rebuilds the owner's date result.
 * The day count comes from the new month and the year wheel: months in the 31-day list get 31,
 * months in the 30-day list get 30, and February gets 29 or 28 by the Gregorian leap rule.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.NumericWheelAdapter;
import com.pelrimex.widget.WheelView;

import java.util.List;

class MonthChangeListener implements com.pelrimex.widget.OnWheelChangedListener {

	final WheelPickerDialog owner;
	final List m31Days;
	final List m30Days;
	
	final WheelView yearWheel;
	final WheelView dayWheel;
	final WheelView monthWheel;
	
	MonthChangeListener(
		WheelPickerDialog originator,
		List m31Days,
		List m30Days,
		WheelView yearWheel,
		WheelView dayWheel,
		WheelView monthWheel) {
		owner = originator;
		this.m31Days = m31Days;
		this.m30Days = m30Days;
		this.yearWheel = yearWheel;
		this.dayWheel = dayWheel;
		this.monthWheel = monthWheel;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		NumericWheelAdapter dayWheelAdapter;
		// newValue is the 0-based month index and the lists hold month numbers as strings, so
		// index 1 becomes "2", matches neither list and falls through to the leap test.
		if (m31Days.contains(String.valueOf(newValue+1))) {
			dayWheelAdapter = new NumericWheelAdapter(1, 31, "%1$02d");
		} else if (m30Days.contains(String.valueOf(newValue+1))) {
			dayWheelAdapter = new NumericWheelAdapter(1, 30, "%1$02d");
		} else if (((yearWheel.getCurrentItem()+ owner.minYear) % 4 == 0 && (yearWheel.getCurrentItem()+ owner.minYear) % 100 != 0)
				|| (yearWheel.getCurrentItem() + owner.minYear) % 400 == 0) {
			// The year is the year wheel index plus minYear: index 100 gives 2000, divisible by
			// 400, so 29 days; index 0 gives 1900, divisible by 100 but not 400, so 28.
			dayWheelAdapter = new NumericWheelAdapter(1, 29, "%1$02d");
		}else{
			dayWheelAdapter = new NumericWheelAdapter(1, 28, "%1$02d");
		}
		dayWheelAdapter.setLabel("日");		
		dayWheel.setViewAdapter(dayWheelAdapter);
		// Runs after the adapter swap so the result reads the day wheel under its new range.
		owner.updateDateResult(yearWheel, monthWheel, dayWheel);
	}

}
