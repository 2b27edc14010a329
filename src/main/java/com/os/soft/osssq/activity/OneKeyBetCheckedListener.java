/*
 * Checkbox listener that keeps this box and customPlansBox from both being checked: checking this
 * box clears customPlansBox if it is set, and unchecking it changes nothing.
 */
package com.os.soft.osssq.activity;

import android.widget.CompoundButton;

class OneKeyBetCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ContentOneKeyBetActivity activity;

    OneKeyBetCheckedListener(ContentOneKeyBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (activity.customPlansBox.isChecked() && isChecked) {
            activity.customPlansBox.setChecked(false);
        }
    }
}
