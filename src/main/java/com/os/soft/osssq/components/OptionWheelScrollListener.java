/*
 * Raises the owner's scrolling flag while a wheel of a WheelPickerDialog scrolls. When the scroll
 * ends it clears the flag and applies the final selection through bindWheel and appendToResult.
 */
package com.os.soft.osssq.components;

import com.pelrimex.widget.OnWheelScrollListener;
import com.pelrimex.widget.WheelView;

import java.util.Map;

class OptionWheelScrollListener implements OnWheelScrollListener {
    final WheelPickerDialog owner;
    final WheelView wheel;
    final Map itemMap;
    final String[] values;
    OptionWheelScrollListener(WheelPickerDialog owner, WheelView wheel, Map itemMap, String[] values) {
        this.owner = owner;
        this.wheel = wheel;
        this.itemMap = itemMap;
        this.values = values;
    }
    @Override
    public void onScrollStarted(WheelView wheel) {
        this.owner.scrolling = true;
    }

    @Override
    public void onScrollFinished(WheelView wheel) {
        this.owner.scrolling = false;
        // The parameter wheel shadows the field, so the index comes from the wheel that scrolled
        // while bindWheel receives the stored one.
        this.owner.bindWheel(this.wheel, itemMap.get(values[wheel.getCurrentItem()]));
        this.owner.appendToResult(-1, values[wheel.getCurrentItem()]);
    }
}
