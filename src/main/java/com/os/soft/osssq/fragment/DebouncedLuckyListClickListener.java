/*
 * Forwards a click to the lucky list fragment's openChoice, ignoring clicks that arrive less than
 * 800 ms after the last accepted one.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

final class DebouncedLuckyListClickListener implements View.OnClickListener {

    private long lastClickTime;
    private final ContentLuckyListFragment fragment;

    DebouncedLuckyListClickListener(ContentLuckyListFragment f) {
        this.fragment = f;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View view) {
        // lastClickTime starts at 0, so the first click always passes.
        if (System.currentTimeMillis() - lastClickTime >= 800) {
            lastClickTime = System.currentTimeMillis();
            fragment.openChoice();
        }
    }

}
