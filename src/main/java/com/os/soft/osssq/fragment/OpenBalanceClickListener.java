/*
 * Opens the balance screen through ActivityNavigator.startActivityIfLoggedIn, ignoring clicks
 * within 800 ms of the last accepted one.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentBalanceActivity;
import app.account.ActivityNavigator;

final class OpenBalanceClickListener implements View.OnClickListener {

    private long lastClickTime;
    private final ContentMyLotteryFragment fragment;

    OpenBalanceClickListener(ContentMyLotteryFragment f) {
        this.fragment = f;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime >= 800) {
            lastClickTime = System.currentTimeMillis();
            Bundle arg = new Bundle();
            // The fragment's float offset field is sent to the balance screen under the "balance"
            // key.
            arg.putFloat("balance", fragment.offset);
            ActivityNavigator.startActivityIfLoggedIn(fragment.getActivity(), ContentBalanceActivity.class, arg);
        }
    }

}
