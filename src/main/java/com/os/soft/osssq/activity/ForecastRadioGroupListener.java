/*
 * Reacts to a change in the forecast step radio group while holding the shared checkEnabled guard.
 * It either undoes the change in favour of activity.pendingButton, or it updates button
 * enablement, moves the view pager to the checked button's index and submits the forecast when
 * that index is 7.
 */
package com.os.soft.osssq.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Map;

class ForecastRadioGroupListener implements RadioGroup.OnCheckedChangeListener {

	final ContentPostForecastActivity activity;

	ForecastRadioGroupListener(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.checkEnabled) {
			activity.checkEnabled = false;
			// checkedId must be a key of buttonById, because the button that comes back is used
			// without a null check.
			RadioButton checkedButton = activity.buttonById.get(checkedId);

			if (checkedButton.isChecked()) {
				//有待恢复的按钮时撤销本次选中，并还原该按钮
				if (activity.pendingButton != null && checkedButton != activity.pendingButton) {
					checkedButton.setChecked(false);
					activity.pendingButton.setChecked(true);
					activity.pendingButton = null;
					activity.checkEnabled = true;
					return;
				}

				activity.updateRadioEnablement(checkedButton);

				for (Map.Entry<Integer, RadioButton> entry : activity.buttonByIndex.entrySet()) {
					if (checkedButton == entry.getValue()) {
						int position = entry.getKey();
						activity.viewPager.setCurrentItem(position);
						if (position == 7) {
							activity.submitForecast();
						}
						break;
					}
				}
			}
			activity.checkEnabled = true;
		}
	}

}
