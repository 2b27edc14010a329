/*
 * Bet button handler. Past a 500 ms repeat-tap guard, it blocks touch and clears the previous
 * selection, the duplicate warning and the ready flags. It then starts loading every source, calls
 * onSourceReady and records one OneKeyBetCount achievement.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.utils.DebugLog;

import app.config2.LotteryEnums;
import com.os.soft.osssq.business.AchievementManager;

class OneKeyBetSubmitClickListener implements View.OnClickListener {
    final ContentOneKeyBetActivity activity;

    private long lastClickTime;

    OneKeyBetSubmitClickListener(ContentOneKeyBetActivity activity) {
        this.activity = activity;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // Logs the touchEnabled state, which is expected to be true here, before touch is blocked.
        DebugLog.logWithFlag(activity.touchEnabled, "应该保证在这一点之前设备可以与用户交互");
        activity.blockTouch();
        activity.clearSelectedPlans();
        activity.resetDuplicateWarning();
        activity.resetReadyFlags();
        activity.loadAllSources();
        // onSourceReady runs right after the loads start, and is also called again by source
        // callbacks such as OneKeyBetLastPlanRunnable.
        activity.onSourceReady();
        AchievementManager.addAchievement(LotteryEnums.AchievementCode.OneKeyBetCount, 1);
    }
}
