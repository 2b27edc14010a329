/*
 * A no-op checked-change listener used by CheckableGroup's one-argument constructor, so notifying
 * needs no null check.
 */
package com.os.soft.osssq.components;

import android.widget.CompoundButton;

class EmptyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
}
