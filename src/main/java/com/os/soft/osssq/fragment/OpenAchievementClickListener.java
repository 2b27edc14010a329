/*
 * Opens the achievement screen through ActivityNavigator.startActivityIfLoggedIn, with no extras
 * and a trailing argument of 5. Clicks that arrive less than 800 ms after the last accepted one
 * are ignored, and the first click always passes.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentAchievementActivity;
import app.account.ActivityNavigator;

final class OpenAchievementClickListener implements View.OnClickListener {

    private long lastClickTime;
    private final ContentMyLotteryFragment fragment;

    OpenAchievementClickListener(ContentMyLotteryFragment f) {
        this.fragment = f;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime >= 800) {
            lastClickTime = System.currentTimeMillis();
            ActivityNavigator.startActivityIfLoggedIn(fragment.getActivity(), ContentAchievementActivity.class, null, 5);
        }
    }

}
