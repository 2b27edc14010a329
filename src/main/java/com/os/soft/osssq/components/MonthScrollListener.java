/*
 * Attached to the sub wheel of the map-driven option picker. When no scroll is in progress, it
 * writes the sub wheel's selected text as the sub part of the owner's result; the wheel's adapter
 * must be an ArrayWheelAdapter.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.ArrayWheelAdapter;
import com.pelrimex.widget.WheelView;

class MonthScrollListener implements com.pelrimex.widget.OnWheelChangedListener {
	final WheelPickerDialog owner;

	MonthScrollListener(WheelPickerDialog originator) {
		owner = originator;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		if (!owner.scrolling){

			ArrayWheelAdapter<String> monthAdapter = (ArrayWheelAdapter<String>) wheel.getViewAdapter();
			owner.appendToResult(1, monthAdapter.getItemText(newValue));

		}
	}

}
