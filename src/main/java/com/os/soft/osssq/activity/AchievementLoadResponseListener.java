/*
 * Handles the Volley reply to the achievement list request. It first hides the progress view. If
 * the reply asks for a fresh login, it restarts the screen. On success it binds the list, collects
 * the updated achievements, shows their unlock notices and updates the achievement level;
 * otherwise it shows a network error toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.AchievementAdapter;
import com.os.soft.osssq.business.AchievementManager;
import com.os.soft.osssq.pojo.Achievement;

import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

import java.util.List;

class AchievementLoadResponseListener implements Response.Listener {

    final ContentAchievementActivity activity;

    AchievementLoadResponseListener(ContentAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The raw Volley object is cast unchecked, so a reply that is not an ApiResponse fails
        // here with ClassCastException.
        handleResponse((ApiResponse<Achievement>) o);
    }

    public void handleResponse(ApiResponse<Achievement> response) {
        // Hidden before any branch runs, so the spinner also goes away when the method returns
        // early for relogin.
        activity.progressContainer.setVisibility(View.GONE);

        // When the relogin helper returns true, this screen is closed and started again through
        // startActivityIfLoggedIn instead of binding the reply.
        if (ActivityNavigator.handleReloginResult(response)) {
            activity.finish();
            ActivityNavigator.startActivityIfLoggedIn(activity, ContentAchievementActivity.class, null);
            return;
        }

        if (response.getCode() == ApiTypes.ResultCode.Success) {
            List<Achievement> list = response.getList();
            activity.adapter = new AchievementAdapter(activity, list);
            activity.achievementList.setAdapter(activity.adapter);
            AchievementManager.setDisplayPoint(false);
            // Only achievements flagged as updated are added to the activity's achievements
            // collection; nothing here clears it first, and it is filled before showUnlockNotices
            // is called.
            for (Achievement achievement : list) {
                if (achievement.getIsUpdated()) {
                    activity.achievements.add(achievement);
                }
            }
            activity.showUnlockNotices();

            activity.updateAchievementLevel(list);
        } else {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
        }
    }
}
