/*
 * Click handler for the history page's right title button; it opens
 * ContentExpertForecastHistoryActivity with the activity's expert info under "expertInfoKey" and
 * showInfo set to false.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import app.common2.ActivityUtils;

/**
 * 标题点击事件
 */
class ExpertHistoryTitleClickListener implements View.OnClickListener {

    final ExpertHistoryTitleButtonCallback callback;

    ExpertHistoryTitleClickListener(ExpertHistoryTitleButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Reads the activity's expertInfo at click time through the callback's activity field.
        bundle.putSerializable("expertInfoKey", callback.activity.expertInfo);
        bundle.putBoolean("showInfo", false);
        ActivityUtils.startActivity(callback.activity, ContentExpertForecastHistoryActivity.class, bundle);
    }

}
