/*
 * Reacts to a change of a fixation toggle by calling applyFixation with the new checked state, the
 * blue fixation toggle and the blue panel.
 */
package com.os.soft.osssq.activity;

import android.widget.CompoundButton;

class CustomNumberFirstCheckedListener
        implements CompoundButton.OnCheckedChangeListener {

    final ContentCustomNumberActivity activity;

    CustomNumberFirstCheckedListener(final ContentCustomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.applyFixation(isChecked, activity.blueFixationToggle, activity.bluePanel);
    }
}
