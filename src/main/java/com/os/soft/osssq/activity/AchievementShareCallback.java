/*
 * Receives the outcome of a share started from the achievement screen; a success bumps the share
 * tally both in the visible adapter and in the stored achievement counter, while a failed share
 * changes nothing.
 */
package com.os.soft.osssq.activity;

import app.config2.LotteryEnums;
import com.os.soft.osssq.business.AchievementManager;
import com.os.soft.osssq.utils.ShareUtils;

/**
 * 实现分享代码成功或者失败的回调函数
 */
class AchievementShareCallback implements ShareUtils.ShareListener {
    //所属ClickListener
    final AchievementShareClickListener owner;

    AchievementShareCallback(AchievementShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(boolean isSuccess) {
        if (isSuccess) {
            //UI界面上成绩加一
            if (owner.parent.activity.adapter != null) {
                owner.parent.activity.adapter.addShareCount(1);
                owner.parent.activity.adapter.notifyDataSetChanged();
            }
            // Only a successful share counts, as for a single achievement's share.
            AchievementManager.addAchievement(LotteryEnums.AchievementCode.ShareAchievementCount, 1);
        }
    }
}
