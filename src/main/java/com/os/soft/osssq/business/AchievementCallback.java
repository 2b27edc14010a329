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
     * Runs on every network change for a logged-in user with positive counters. It does not check
     * or set AchievementManager.syncing.
     */
    @Override
    public void onNetworkChanged(NetworkType networkType) {
        // 出现网络时同步成就，传递积分
        List<Achievement> achievements = AchievementManager.getAchievements();

        if (achievements != null && achievements.size() > 0
                && OSAuthManager.isLoggedIn()) {
            SsqApi.reportAchievements(achievements,
                    new AchievementPointListener(this));
        }

    }


}
