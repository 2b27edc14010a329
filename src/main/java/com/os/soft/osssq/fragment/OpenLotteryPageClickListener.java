/*
 * On click, calls ActivityNavigator.openLoginJustFinish with the fragment's activity and the value
 * 1. Clicks within 800 ms of the last accepted one are ignored, and lastClickTime starting at 0
 * lets the first click through.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import app.account.ActivityNavigator;

final class OpenLotteryPageClickListener implements View.OnClickListener {

    private long lastClickTime;

    private final ContentMyLotteryFragment fragment;

    OpenLotteryPageClickListener(ContentMyLotteryFragment f) {
        this.fragment = f;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime >= 800) {
            lastClickTime = System.currentTimeMillis();
            ActivityNavigator.openLoginJustFinish(fragment.getActivity(), 1);
        }
    }

}
