/*
 * When a radio button in the forecast screen becomes checked, passes it to
 * activity.clearOppositeGroup while holding the shared checkEnabled flag down.
 */
package com.os.soft.osssq.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class ForecastCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final ContentPostForecastActivity activity;

	ForecastCheckChangeListener(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.checkEnabled) {
			// Any check changes made inside clearOppositeGroup reach this listener and
			// ForecastRadioGroupListener with the flag down, so both of them skip those changes.
			activity.checkEnabled = false;
			if (isChecked) {
				activity.clearOppositeGroup((RadioButton) buttonView);
			}
			activity.checkEnabled = true;
		}
	}
}
