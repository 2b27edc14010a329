package com.os.soft.osssq.activity;

import com.android.volley.Response;
import app.common.ApiTypes;
import app.net.ApiResponse;
import com.os.soft.osssq.business.AchievementManager;

class AchievementResponseListener implements Response.Listener<ApiResponse<Boolean>> {

    final ContentAchievementActivity activity;

    AchievementResponseListener(ContentAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final ApiResponse<Boolean> response) {
        // Local achievements are cleared only on success, but loadFromServer runs whatever the
        // code.
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            AchievementManager.clearAchievements();
        }
        this.activity.loadFromServer();
    }
}
