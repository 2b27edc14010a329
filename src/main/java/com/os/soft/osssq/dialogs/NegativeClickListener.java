/*
 * Butter Knife click listener that forwards clicks to the configurable dialog's
 * onNegativeBtnClick; the view binder is only stored.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NegativeClickListener extends DebouncingOnClickListener {
    final ConfigurableDialog$$ViewBinder binder;
    final ConfigurableDialog dialog;

    NegativeClickListener(ConfigurableDialog$$ViewBinder viewbinder,
                          ConfigurableDialog configurabledialog) {
        binder = viewbinder;
        dialog = configurabledialog;
    }

    /**
     * Called by the base class's onClick, which drops rapid repeat clicks.
     */
    @Override
    public void doClick(View view) {
        dialog.onNegativeBtnClick(view);
    }
}
