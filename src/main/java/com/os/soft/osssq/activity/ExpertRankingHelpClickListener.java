/*
 * Opens a web view with the ranking question-and-answer page, whose address is built from the API
 * server URL. The title and close-button display flags are turned off, and the title string is
 * passed in.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrimex.lottery.R;
import app.common2.ActivityUtils;
import app.config2.AppContext;

class ExpertRankingHelpClickListener implements View.OnClickListener {
    private long lastClickTime;
    final ContentExpertRankingExplainActivity activity;

    ExpertRankingHelpClickListener(ContentExpertRankingExplainActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View view) {
        // Clicks within 800 ms of the last accepted click are dropped. For example, a click
        // accepted at 1000 means one at 1500 is ignored and one at 1900 is accepted; only accepted
        // clicks move lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        } else {
            lastClickTime = System.currentTimeMillis();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("displayTitle", false);
        bundle.putBoolean("displayCloseButton", false);
        bundle.putString("title", activity.getString(R.string.rankingType_help_Q_A_title));
        bundle.putString("url", AppContext.ServerConfig.getApiServerUrl() + "expertRankingQuestion.html");
        ActivityUtils.startActivity(activity, ContentWebViewActivity.class, bundle);
    }
}
