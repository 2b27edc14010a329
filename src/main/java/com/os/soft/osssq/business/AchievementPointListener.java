/*
 * Handles the response to an achievement report. On Success it subtracts the reported values from
 * the counters, and while the display-point flag is still false it stores the server's Boolean as
 * that flag; it leaves AchievementManager.syncing unchanged.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response;
import app.common.ApiTypes.ResultCode;
import app.net.ApiResponse;
import com.os.soft.osssq.pojo.Achievement;

import java.util.List;

class AchievementPointListener implements Response.Listener {

    final AchievementCallback owner;
    final List<Achievement> achievements;

    AchievementPointListener(AchievementCallback owner, List<Achievement> achievements) {
        this.owner = owner;
        this.achievements = achievements;
    }

    @Override
    public void onResponse(Object arg0) {
        // Any object that is not an ApiResponse fails this cast with ClassCastException.
        handleSyncResult((ApiResponse<Boolean>) arg0);
    }

    public void handleSyncResult(ApiResponse<Boolean> response) {
        // Success takes the reported values off the counters; any added while this request was
        // pending stay.
        if (response.getCode() == ResultCode.Success) {
            AchievementManager.clearAchievements(achievements);
            // Once the flag is true, later responses never reset it; null data leaves it
            // unchanged.
            if (!AchievementManager.isDisplayPoint()
                    && response.getData() != null) {
                AchievementManager.setDisplayPoint(response.getData());
            }
        }
    }
}
