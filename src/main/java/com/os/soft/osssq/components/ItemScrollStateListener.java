/*
 * Sets the owner's shared scrolling flag while the single option wheel scrolls. When scrolling
 * ends it clears the flag and writes the current option as the whole result, covering the changes
 * that ItemChangeListener skipped.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.WheelView;

class ItemScrollStateListener implements com.pelrimex.widget.OnWheelScrollListener {
	final WheelPickerDialog owner;
	final String[] items;

	ItemScrollStateListener(WheelPickerDialog originator, String[] optionsData) {
		owner = originator;
		items = optionsData;
	}

	@Override
	public void onScrollStarted(WheelView wheel) {
		owner.scrolling = true;
	}

	@Override
	public void onScrollFinished(WheelView wheel) {
		owner.scrolling = false;

		owner.appendToResult(0,items[wheel.getCurrentItem()]);
	}

}
