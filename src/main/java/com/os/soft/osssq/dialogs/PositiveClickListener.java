/*
 * Butter Knife click listener that forwards clicks to the configurable dialog's
 * onPositiveBtnClick; the view binder is only stored.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PositiveClickListener extends DebouncingOnClickListener {
    final ConfigurableDialog$$ViewBinder binder;
    final ConfigurableDialog dialog;

    PositiveClickListener(ConfigurableDialog$$ViewBinder viewbinder,
                          ConfigurableDialog configurabledialog) {
        binder = viewbinder;
        dialog = configurabledialog;
    }

    /**
     * Called by the base class's onClick, which drops rapid repeat clicks.
     */
    @Override
    public void doClick(View view) {
        dialog.onPositiveBtnClick(view);
    }
}
