/*
 * Handles taps on the title bar's right button by the current tab: FORECAST opens the discover
 * page in a web view, MY_LOTTERY opens settings, and other tabs do nothing.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.TabRouter;

import app.common2.ActivityUtils;
import app.config2.AppContext;

class TitleRightClickListener implements View.OnClickListener {
    final OSTitledTabBaseActivity activity;

    TitleRightClickListener(OSTitledTabBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tabManager.getCurrentTarget() == TabRouter.TabTarget.FORECAST) {
            // The web view gets a shown title, the discover_activity string as that title, and the
            // game URL from the server config.
            Bundle activityBundle1 = new Bundle();
            activityBundle1.putBoolean("displayTitle", true);
            activityBundle1.putString("title", activity.getString(R.string.discover_activity));
            activityBundle1.putString("url", AppContext.ServerConfig.getGameUrl());
            ActivityUtils.startActivity(activity, ContentWebViewActivity.class, activityBundle1, new int[0]);
        } else if (activity.tabManager.getCurrentTarget() == TabRouter.TabTarget.MY_LOTTERY) {
            ActivityUtils.startActivity(activity, ContentSettingActivity.class);
        }
    }
}
