/*
 * Tracks scrolling of the map-driven sub wheel in the owner's shared flag. When scrolling ends it
 * writes the sub wheel's current text as the sub part of the result, covering the changes
 * MonthScrollListener skipped.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.ArrayWheelAdapter;
import com.pelrimex.widget.WheelView;

class ScrollStateListener implements com.pelrimex.widget.OnWheelScrollListener {
	final WheelPickerDialog owner;

	ScrollStateListener(WheelPickerDialog originator) {
		owner = originator;
	}

	@Override
	public void onScrollStarted(WheelView wheel) {
		owner.scrolling = true;
	}

	@Override
	public void onScrollFinished(WheelView wheel) {
		owner.scrolling = false;

		ArrayWheelAdapter<String> subAdapter = (ArrayWheelAdapter<String>) wheel.getViewAdapter();

		owner.appendToResult(1, subAdapter.getItemText(wheel.getCurrentItem()));
	}

}
