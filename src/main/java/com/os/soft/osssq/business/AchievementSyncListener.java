package com.os.soft.osssq.business;

import com.android.volley.Response;
import app.common.ApiTypes.ResultCode;
import app.net.ApiResponse;

import java.util.List;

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
        // made after the report was built survive.
        if (response.getCode() == ResultCode.Success) {

            // 清除成功提交到服务器并的成就
            AchievementManager.clearAchievements(achievements);

            if (!AchievementManager.isDisplayPoint()
                    && response.getData() != null) {
                AchievementManager.setDisplayPoint(response.getData());
            }
        }
        // 解除线程锁
        AchievementManager.syncing = true;
    }
}
