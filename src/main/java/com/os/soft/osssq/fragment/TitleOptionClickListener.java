/*
 * Forwards taps on the title option to fragment.callback.onAction, ignoring taps within 500 ms of
 * the last accepted one.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

class TitleOptionClickListener implements View.OnClickListener {
    final TitleFragment fragment;

    private long lastClickTime = 0;

    TitleOptionClickListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // A null callback makes the tap a no-op, but the tap still counts as accepted for the 500
        // ms window.
        if (this.fragment.callback != null) {
            this.fragment.callback.onAction();
        }
    }
}
