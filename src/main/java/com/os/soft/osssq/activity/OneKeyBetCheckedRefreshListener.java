/*
 * Checkbox listener that unchecks newForecastBox when this box becomes checked, and disables the
 * algorithm boxes on every change, whether checked or unchecked.
 */
package com.os.soft.osssq.activity;

import android.widget.CompoundButton;

class OneKeyBetCheckedRefreshListener implements CompoundButton.OnCheckedChangeListener {
    final ContentOneKeyBetActivity activity;

    OneKeyBetCheckedRefreshListener(ContentOneKeyBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (activity.newForecastBox.isChecked() && isChecked) {
            activity.newForecastBox.setChecked(false);
        }

        activity.disableAlgoBoxes();
    }
}
