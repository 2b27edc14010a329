/*
 * Click handler for the favorites list that opens manual choice on the fragment. Any click within
 * 800 ms of the last accepted one is dropped, so a double tap opens it once.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

/**
 * 点击事件监听器
 */
class ThrottledClickListener implements View.OnClickListener {

    final ContentFavoriteListFragment fragment;

    private long lastClickTime = 0;

    ThrottledClickListener(ContentFavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }

        lastClickTime = System.currentTimeMillis();

        fragment.openManualChoice();
    }
}
