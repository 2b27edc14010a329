/*
 * Click handler that only calls openChoice on the lucky list fragment, with no click throttling.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

class LuckyRefreshClickListener implements View.OnClickListener {

    final ContentLuckyListFragment fragment;

    LuckyRefreshClickListener(ContentLuckyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openChoice();
    }
}
