/*
 * View predicate that accepts Button instances, including subclasses, and rejects null.
 */
package com.os.soft.osssq.utils;

import android.view.View;
import android.widget.Button;

import common.Predicate;

final class ButtonFilter implements Predicate<View> {
    @Override
    public boolean test(View input) {
        return input instanceof Button;
    }
}
