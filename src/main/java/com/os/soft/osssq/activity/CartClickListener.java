/*
 * Debounced click listener that passes taps on the cart control to the titled tab activity's
 * onCartClick, so quick repeat taps do not fire it more than once.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartClickListener extends DebouncingOnClickListener {
    final OSTitledTabBaseActivity$$ViewBinder binder;
    final OSTitledTabBaseActivity activity;

    CartClickListener(OSTitledTabBaseActivity$$ViewBinder binder, OSTitledTabBaseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onCartClick(view);
    }
}
