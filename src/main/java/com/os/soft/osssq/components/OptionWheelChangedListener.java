/*
 * Handles a selection change on one wheel of a WheelPickerDialog. While the owner is not
 * scrolling, it passes to bindWheel the stored wheel and the item-map entry keyed by the newly
 * selected value, and passes that value to appendToResult with type -1.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.OnWheelChangedListener;
import com.pelrimex.widget.WheelView;

import java.util.Map;

class OptionWheelChangedListener implements OnWheelChangedListener {
    final WheelPickerDialog owner;
    final WheelView wheel;
    final Map itemMap;
    final String[] values;
    OptionWheelChangedListener(WheelPickerDialog owner, WheelView wheel, Map itemMap, String[] values) {
        this.owner = owner;
        this.wheel = wheel;
        this.itemMap = itemMap;
        this.values = values;
    }
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue){
        if(!owner.scrolling) {
            owner.bindWheel(this.wheel, itemMap.get(values[newValue]));
            owner.appendToResult(-1, values[newValue]);
        }
    }
}
