/*
 * Handles a tap on an achievement row's share control. It drops repeat taps, writes the current
 * user's name onto the achievement, then passes share text, the achievement as JSON and a
 * ShareResultListener to ShareUtils.share.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.Achievement;
import com.os.soft.osssq.utils.ShareUtils;
import app.account.OSAuthManager;

class AchievementShareListener implements View.OnClickListener {
    final AchievementAdapter.AchievementViewHolder holder;
    final Achievement achievement;
    /**
     * Time of the last accepted tap in milliseconds; starting at 0 lets the first tap through.
     */
    private long lastClickTime;

    AchievementShareListener(AchievementAdapter.AchievementViewHolder holder, Achievement achievement) {
        this.holder = holder;
        this.achievement = achievement;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        // Taps within 800 ms of the last accepted one are ignored, e.g. a second tap 300 ms later
        // returns without sharing.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // The user name is set on the achievement itself before it is turned into JSON, so the
        // shared data carries it.
        achievement.setUserName(OSAuthManager.getCurrentUser().getUserName());
        ShareUtils.share(holder.adapter.activity, holder.adapter.activity.getString(R.string.component_share_text_single_achievement),
                ShareUtils.buildSingleAchievementJson(achievement),
                new ShareResultListener(this));
    }
}
