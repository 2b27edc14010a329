/*
 * Routes a click to the target activity class given at construction. Clicks that come within 800
 * ms of the last accepted one are dropped.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentSettingActivity;
import com.umeng.comm.ui.activities.UserInfoActivity;
import app.account.ActivityNavigator;
import app.common2.ActivityUtils;

final class NavigateClickListener implements View.OnClickListener {

    /**
     * This is compared by identity with the two special activity classes below.
     */
    final Class targetClass;
    private long lastClickTime;
    private final ContentMyLotteryFragment fragment;

    NavigateClickListener(ContentMyLotteryFragment f, Class c) {
        this.fragment = f;
        this.targetClass = c;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime >= 800) {
            lastClickTime = System.currentTimeMillis();
            // The settings activity opens directly with no login check. The user info activity
            // goes through the fragment's handleLoginClick. Every other target goes through
            // ActivityNavigator.startActivityIfLoggedIn with no extras.
            if (targetClass != ContentSettingActivity.class) {
                if (targetClass == UserInfoActivity.class) {
                    fragment.handleLoginClick();
                } else {
                    ActivityNavigator.startActivityIfLoggedIn(fragment.getActivity(), targetClass, null);
                }
            } else {
                ActivityUtils.startActivity(fragment.getActivity(), targetClass);
            }
        }
    }
}
