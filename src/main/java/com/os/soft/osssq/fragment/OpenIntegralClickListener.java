package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentIntegralActivity;
import account.LoginNavigator;

final class OpenIntegralClickListener implements View.OnClickListener {

    private long lastClickTime;
    private final ContentMyLotteryFragment fragment;

    OpenIntegralClickListener(ContentMyLotteryFragment f) {
        this.fragment = f;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime >= 800) {
            lastClickTime = System.currentTimeMillis();
            LoginNavigator.startActivityIfLoggedIn(fragment.getActivity(), ContentIntegralActivity.class, null);
        }
    }
}
