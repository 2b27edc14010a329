package com.os.soft.osssq.business;

import app.account.OSAuthManager;
import app.common.ApiTypes.NetworkType;
import app.net.NetworkCallback;
import com.os.soft.osssq.pojo.Achievement;
import com.os.soft.osssq.utils.SsqApi;

import java.util.List;

final class AchievementCallback implements NetworkCallback {

    @Override
    public void onReload() {
    }

    /**
     * Runs on every network change for a logged-in user with positive counters, unless a report
     * is already in flight (AchievementManager.syncing is false); it closes that gate itself.
     */
    @Override
    public void onNetworkChanged(NetworkType networkType) {
        // 出现网络时同步成就，传递积分
        List<Achievement> achievements = AchievementManager.getAchievements();

        if (achievements != null && achievements.size() > 0
                && OSAuthManager.isLoggedIn() && AchievementManager.syncing) {
            AchievementManager.syncing = false;
            SsqApi.reportAchievements(achievements,
                    new AchievementSyncListener(achievements),
                    new AchievementSyncErrorListener());
        }

    }


}
