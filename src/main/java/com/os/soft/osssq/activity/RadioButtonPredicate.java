/*
 * Selects RadioButton instances from the trend settings screen's view tree, so
 * RadioButtonColorizer is only applied to them.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.RadioButton;

import common.Predicate;

/**
 * 查找布局树中的 RadioButton.
 *
 */
class RadioButtonPredicate implements Predicate<View> {

    final ContentTrendSettingActivity activity;

    RadioButtonPredicate(ContentTrendSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(View view) {
        // instanceof also matches subclasses of RadioButton, and it is false for null.
        return view instanceof RadioButton;
    }
}
