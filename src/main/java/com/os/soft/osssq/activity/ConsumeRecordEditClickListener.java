/*
 * Toggles the activity's edit mode on click, ignoring clicks that arrive less than 800 ms after
 * the last accepted one.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ConsumeRecordEditClickListener implements View.OnClickListener {

	private long lastClickTime = 0;
	final ConsumeRecordEditButtonBinder owner;
	
	ConsumeRecordEditClickListener(final ConsumeRecordEditButtonBinder owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Since lastClickTime starts at 0, the first click always passes; a click 500 ms after an
		// accepted one is dropped.
		if (System.currentTimeMillis() - lastClickTime >= 800) {
	        lastClickTime = System.currentTimeMillis();
	        owner.activity.toggleEditMode();
        } 
	}
}
