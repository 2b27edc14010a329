/*
 * Debounced click binding that forwards a click to the about activity's onWeiBoClick;
 * DebouncingOnClickListener filters repeated taps before doClick runs.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentAboutWeiBoClickListener extends DebouncingOnClickListener {
    final ContentAboutActivity$$ViewBinder binder;
    final ContentAboutActivity activity;

    ContentAboutWeiBoClickListener(ContentAboutActivity$$ViewBinder binder, ContentAboutActivity finder) {
        this.binder = binder;
        this.activity = finder;
    }

    @Override
    public void doClick(View view) {
        activity.onWeiBoClick(view);
    }
}
