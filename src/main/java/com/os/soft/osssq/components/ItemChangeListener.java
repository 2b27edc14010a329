/*
 * Writes the newly selected option as the whole owner result on each single-wheel change, but
 * skips changes while a scroll is in progress; the scroll listener writes the final pick.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.WheelView;

class ItemChangeListener implements com.pelrimex.widget.OnWheelChangedListener {

	final WheelPickerDialog owner;
	final String[] items;
	ItemChangeListener(WheelPickerDialog originator, String[] optionsData) {
		owner = originator;
		items = optionsData;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!owner.scrolling){
			
			owner.appendToResult(0,items[newValue]);	
			
		}
	}

}
