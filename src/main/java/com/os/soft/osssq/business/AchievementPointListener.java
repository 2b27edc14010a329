package com.os.soft.osssq.business;

import com.android.volley.Response;
import app.common.ApiTypes.ResultCode;
import app.net.ApiResponse;

class AchievementPointListener implements Response.Listener {

    final AchievementCallback owner;

    AchievementPointListener(AchievementCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object arg0) {
        handleSyncResult((ApiResponse<Boolean>) arg0);
    }

    public void handleSyncResult(ApiResponse<Boolean> response) {
        // Success resets every counter to zero, including any added while this request was
        // pending.
        if (response.getCode() == ResultCode.Success) {
            AchievementManager.clearAchievements();
            // The display flag is only taken from the server while it is still false. Nothing here
            // turns it back off.
            if (!AchievementManager.isDisplayPoint()
                    && response.getData() != null) {
                AchievementManager.setDisplayPoint(response.getData());
            }
        }
    }
}
