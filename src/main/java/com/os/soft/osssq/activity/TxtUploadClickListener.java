/*
 * Opens the offline data upload screen through ActivityNavigator.startActivityIfLoggedIn, after an
 * 800 ms repeat-click guard. It first sets "IsSystemConfigActivity" to true in the activity's
 * extras Bundle, the same Bundle that ContentSystemNotificationActivityLoader passes to
 * ForecastDisplayChecker, so the flag stays set there afterwards.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.account.ActivityNavigator;

class TxtUploadClickListener implements View.OnClickListener {

    final ContentSettingActivity activity;
    private long lastClickTime;

    TxtUploadClickListener(ContentSettingActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        activity.extras.putBoolean("IsSystemConfigActivity", true);
        ActivityNavigator.startActivityIfLoggedIn(activity, ContentOfflineDataUploadActivity.class, activity.extras, 1);
    }

}
