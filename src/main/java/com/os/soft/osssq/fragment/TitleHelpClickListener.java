/*
 * Forwards taps on the title to fragment.titleListener.onTitleClick, ignoring taps within 500 ms
 * of the last accepted one.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

class TitleHelpClickListener implements View.OnClickListener {
    final TitleFragment fragment;

    private long lastClickTime = 0;

    TitleHelpClickListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Example: with an accepted tap at 1000 ms, a tap at 1400 ms is dropped and one at 1500 ms
        // goes through.
        if (currentTime - lastClickTime < 500L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        fragment.titleListener.onTitleClick();
    }
}
