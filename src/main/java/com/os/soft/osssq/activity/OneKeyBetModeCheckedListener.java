/*
 * Checkbox listener: checking it clears useLastForecastBox if that box is set, enables the
 * algorithm boxes and calls ensureNatureChecked; unchecking it disables the algorithm boxes.
 */
package com.os.soft.osssq.activity;

import android.widget.CompoundButton;

class OneKeyBetModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ContentOneKeyBetActivity activity;

    OneKeyBetModeCheckedListener(ContentOneKeyBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (activity.useLastForecastBox.isChecked() && isChecked) {
            activity.useLastForecastBox.setChecked(false);
        }
        if (!isChecked) {
            activity.disableAlgoBoxes();
        } else {
            activity.enableAlgoBoxes();
            activity.ensureNatureChecked();
        }
    }
}
