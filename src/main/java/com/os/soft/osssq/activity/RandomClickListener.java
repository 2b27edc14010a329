/*
 * Passes debounced clicks, through ButterKnife's DebouncingOnClickListener base, to the manual
 * choice screen's onRandomClick handler, keeping the view binder alongside the activity.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RandomClickListener extends DebouncingOnClickListener {

    final ContentManualChoiceActivity$$ViewBinder binder;

    final ContentManualChoiceActivity activity;

    RandomClickListener(ContentManualChoiceActivity$$ViewBinder binder, ContentManualChoiceActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRandomClick(view);
    }
}
