/*
 * Passes each change of a fixation toggle to applyFixation with the new checked state, the red
 * fixation toggle and the red panel.
 */
package com.os.soft.osssq.activity;

import android.widget.CompoundButton;

class CustomNumberSecondCheckedListener
        implements CompoundButton.OnCheckedChangeListener {

    final ContentCustomNumberActivity activity;

    CustomNumberSecondCheckedListener(final ContentCustomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        activity.applyFixation(isChecked, activity.redFixationToggle, activity.redPanel);
    }
}
