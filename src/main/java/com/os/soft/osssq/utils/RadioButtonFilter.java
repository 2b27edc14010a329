/*
 * View predicate that accepts RadioButton instances, including subclasses, and rejects null.
 */
package com.os.soft.osssq.utils;

import android.view.View;
import android.widget.RadioButton;

import common.Predicate;

final class RadioButtonFilter implements Predicate<View> {
    @Override
    public boolean test(View input) {
        return input instanceof RadioButton;
    }
}
