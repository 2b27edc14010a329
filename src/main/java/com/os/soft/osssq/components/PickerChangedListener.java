/*
 * Records a wheel selection change as the whole result of an OptionPickerDialog, but only when no
 * scroll is in progress; PickerScrollListener records the value when the scroll ends.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.OnWheelChangedListener;
import com.pelrimex.widget.WheelView;

class PickerChangedListener implements OnWheelChangedListener {
    final OptionPickerDialog owner;
    final String[] values;
    PickerChangedListener(OptionPickerDialog owner, String[] values) {
        this.owner = owner;
        this.values = values;
    }
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue){
        if(!owner.scrolling) {
            owner.appendResult(0, values[newValue]);
        }
    }
}
