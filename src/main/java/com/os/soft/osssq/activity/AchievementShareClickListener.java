/*
 * Builds a share message from the achievement list when the share button is tapped, then hands it
 * to ShareUtils with a JSON payload holding the current user's name and a callback that receives
 * this listener. The list is read from the adapter of the activity held by the parent callback.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.AchievementManager;
import com.os.soft.osssq.pojo.Achievement;
import com.os.soft.osssq.utils.ShareUtils;
import app.account.OSAuthManager;

class AchievementShareClickListener implements View.OnClickListener {
    final AchievementTitleCallback parent;
    private long lastClickTime;
    
    AchievementShareClickListener(AchievementTitleCallback self){
        this.parent = self;
        lastClickTime=0;
    }
    
    @Override
    public void onClick(View v) {
        // Clicks within 800 ms of the last accepted one are dropped, and dropped clicks do not
        // move the window forward.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();
        // 获取成就列表
        if (parent.activity.adapter != null
                && parent.activity.adapter.getAchievements() !=null
                && parent.activity.adapter.getAchievements().size() > 0) {
            int total = 0;
            int unlock = 0;
            // total adds up every level, and unlock counts the achievements whose level is above
            // zero. For example, levels 2, 0 and 3 give total 5 and unlock 2.
            for (Achievement arch : parent.activity.adapter.getAchievements()) {
                total += arch.getLevel();
                unlock = arch.getLevel() > 0 ? ++unlock : unlock;
            }
            String message = String.format(parent.activity.getString(R.string.component_share_text_achievement), 
                    unlock, AchievementManager.getRankingText(parent.activity, total, 44.0F));
            ShareUtils.share(parent.activity, message,
                    ShareUtils.buildAchievementJson(OSAuthManager.getCurrentUser().getUserName()),
                    new AchievementShareCallback(this));
        }
    }
}
