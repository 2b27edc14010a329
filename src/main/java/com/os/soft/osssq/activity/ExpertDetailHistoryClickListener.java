/*
 * Sends clicks on the forecast detail screen's history button to the activity's historyClick.
 * Butter Knife's DebouncingOnClickListener filters quick repeat taps before doClick is reached,
 * and the clicked view is not passed on.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 往期分析按钮点击
 */
class ExpertDetailHistoryClickListener extends DebouncingOnClickListener {
    final ContentExpertForecastDetailActivity$$ViewBinder binder;
    final ContentExpertForecastDetailActivity activity;

    ExpertDetailHistoryClickListener(ContentExpertForecastDetailActivity$$ViewBinder contentExpertForecastDetailActivity$$ViewBinder, ContentExpertForecastDetailActivity contentExpertForecastDetailActivity) {
        binder = contentExpertForecastDetailActivity$$ViewBinder;
        activity = contentExpertForecastDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.historyClick();
    }
}
