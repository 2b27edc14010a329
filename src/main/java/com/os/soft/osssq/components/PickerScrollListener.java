/*
 * Sets the owner's scrolling flag for the length of a scroll, which mutes PickerChangedListener,
 * and on finish records the wheel's current option as the whole result.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.OnWheelScrollListener;
import com.pelrimex.widget.WheelView;

class PickerScrollListener implements OnWheelScrollListener {
    final OptionPickerDialog owner;
    final String[] values;
    PickerScrollListener(OptionPickerDialog owner, String[] values) {
        this.owner = owner;
        this.values = values;
    }
    @Override
    public void onScrollStarted(WheelView wheel) {
        this.owner.scrolling = true;
    }
    @Override
    public void onScrollFinished(WheelView wheel) {
        this.owner.scrolling = false;
        this.owner.appendResult(0, values[wheel.getCurrentItem()]);
    }
}
