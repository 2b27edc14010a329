/*
 * Passes debounced clicks, through ButterKnife's DebouncingOnClickListener base, to the manual
 * choice screen's onHotCoolClick handler, keeping the view binder alongside the activity.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotCoolClickListener extends DebouncingOnClickListener {

    final ContentManualChoiceActivity$$ViewBinder binder;

    final ContentManualChoiceActivity activity;

    HotCoolClickListener(ContentManualChoiceActivity$$ViewBinder binder, ContentManualChoiceActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onHotCoolClick(view);
    }
}
