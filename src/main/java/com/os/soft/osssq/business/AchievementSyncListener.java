package com.os.soft.osssq.business;

import com.android.volley.Response;
import app.account.OSAuthManager;
import app.common.ApiTypes.ResultCode;
import app.common2.Prefs;
import app.net.ApiResponse;
import com.os.soft.osssq.pojo.Achievement;

import java.util.Iterator;
import java.util.List;
import app.common2.Prefs;

final class AchievementSyncListener implements Response.Listener {

    final List achievements;

    AchievementSyncListener(List achievements) {
        this.achievements = achievements;
    }

    @Override
    public void onResponse(Object arg0) {
        handleSyncResult((ApiResponse<Boolean>) arg0);
    }

    public void handleSyncResult(ApiResponse<Boolean> response) {
        // On success, each reported value is subtracted from the current counter, so increments
        // made after the report was built survive. Example: reported 3, counter now 5, stored 2.
        // If the counter is not above the reported value, it is stored as 0.
        if (response.getCode() == ResultCode.Success) {

            // 清除成功提交到服务器并的成就
            Achievement achievement = null;
            // The for-update clause runs after next() has assigned achievement, so achievement is
            // never null when it is written back.
            for (Iterator i = achievements.iterator(); i.hasNext(); Prefs
                    .putInt(OSAuthManager.getCurrentUser().getUserName() + "_"
                                    + achievement.getCode().getLookupKey(),
                            AchievementManager.getAchievement(achievement
                                    .getCode()) > achievement.getValue() ? AchievementManager
                            .getAchievement(achievement.getCode())
                            - achievement.getValue() : 0)) {
                achievement = (Achievement) i.next();
            }

            if (!AchievementManager.isDisplayPoint()
                    && response.getData() != null) {
                AchievementManager.setDisplayPoint(response.getData());
            }
        }
        // 解除线程锁
        AchievementManager.syncing = true;
    }
}
