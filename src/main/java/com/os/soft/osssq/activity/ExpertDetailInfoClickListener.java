/*
 * Sends clicks on the forecast detail screen's home-page button to the activity's expertInfo
 * method. It goes through Butter Knife's DebouncingOnClickListener, so quick repeat taps are
 * filtered before doClick runs.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 主页按钮点击
 */
class ExpertDetailInfoClickListener extends DebouncingOnClickListener {
    final ContentExpertForecastDetailActivity$$ViewBinder binder;
    final ContentExpertForecastDetailActivity activity;

    ExpertDetailInfoClickListener(ContentExpertForecastDetailActivity$$ViewBinder contentExpertForecastDetailActivity$$ViewBinder, ContentExpertForecastDetailActivity contentExpertForecastDetailActivity) {
        binder = contentExpertForecastDetailActivity$$ViewBinder;
        activity = contentExpertForecastDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.expertInfo();
    }
}
