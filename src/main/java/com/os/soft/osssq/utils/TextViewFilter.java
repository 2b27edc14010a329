/*
 * View predicate that accepts any TextView, which on Android also covers Button, EditText and
 * other subclasses; null is rejected.
 */
package com.os.soft.osssq.utils;

import android.view.View;
import android.widget.TextView;

import common.Predicate;

final class TextViewFilter implements Predicate<View> {
    @Override
    public boolean test(View input) {
        return input instanceof TextView;
    }
}
