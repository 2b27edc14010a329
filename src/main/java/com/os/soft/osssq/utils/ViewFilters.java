/*
 * Factory class that cannot be instantiated; each call returns a new View predicate that tests the
 * view's runtime type.
 */
package com.os.soft.osssq.utils;

import android.view.View;

import common.Predicate;

public class ViewFilters {
    private ViewFilters() {
    }

    public static Predicate<View> textViewFilter() {
        return new TextViewFilter();
    }

    public static Predicate<View> radioButtonFilter() {
        return new RadioButtonFilter();
    }

    public static Predicate<View> buttonFilter() {
        return new ButtonFilter();
    }
}
