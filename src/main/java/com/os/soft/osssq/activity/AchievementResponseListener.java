/*
 * Reply handler for reporting achievement values to the server: it checks the result code, clears
 * the same achievement list it was built with, and then hands control back to the activity to
 * reload.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import app.common.ApiTypes;
import app.net.ApiResponse;
import com.os.soft.osssq.business.AchievementManager;
import com.os.soft.osssq.pojo.Achievement;

import java.util.List;

class AchievementResponseListener implements Response.Listener<ApiResponse<Boolean>> {

    final ContentAchievementActivity activity;
    /**
     * The same achievements that were sent; a success code clears exactly these entries, so the
     * list must not be changed while the request is pending.
     */
    final List<Achievement> achievements;

    AchievementResponseListener(ContentAchievementActivity activity, List<Achievement> achievements) {
        this.activity = activity;
        this.achievements = achievements;
    }

    @Override
    public void onResponse(final ApiResponse<Boolean> response) {
        // The reported values are taken off the local counters only on success, but
        // loadFromServer runs whatever the code.
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            AchievementManager.clearAchievements(achievements);
        }
        this.activity.loadFromServer();
    }
}
