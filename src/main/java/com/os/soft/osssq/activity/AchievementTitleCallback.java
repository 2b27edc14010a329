/*
 * Sets up the right-hand title button on the achievement screen. Once TitleFragment reports the
 * button ready, it gets the share icon and a click listener built around this callback, which is
 * how that listener reaches the activity.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

/**
 * 界面标题
 */
class AchievementTitleCallback implements TitleFragment.RightButtonListener {

    final ContentAchievementActivity activity;

    AchievementTitleCallback(ContentAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button buttonView) {
        LotteryViewStyler.setButtonIcon(activity, R.drawable.title_share_btn, buttonView);
        buttonView.setOnClickListener(new AchievementShareClickListener(AchievementTitleCallback.this));
    }
}
