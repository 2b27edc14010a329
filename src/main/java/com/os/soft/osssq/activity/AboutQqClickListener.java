/*
 * Debounced click listener that forwards the tapped view to ContentAboutActivity's click handler;
 * DebouncingOnClickListener decides when doClick runs, so rapid repeated taps are filtered before
 * reaching the activity.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutQqClickListener extends DebouncingOnClickListener {

    final ContentAboutActivity$$ViewBinder binder;
    final ContentAboutActivity activity;

    AboutQqClickListener(ContentAboutActivity$$ViewBinder binder,
                         ContentAboutActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onQQClick(view);
    }
}
