/*
 * Shares a recommendation of the app. After an 800 ms repeat-click guard, it passes the share
 * text, the site URL from the server config and the launcher icon to ShareUtils.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.config2.AppContext;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.ShareUtils;

class RecommendClickListener implements View.OnClickListener {

    final ContentSettingActivity activity;
    private long lastClickTime;

    RecommendClickListener(ContentSettingActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        // The first click always passes, since lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime < 800L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        ShareUtils.share(activity, activity.getString(R.string.setting_share2Friends),
            AppContext.ServerConfig.getSiteUrl(), R.drawable.ic_launcher);
    }

}
