/*
 * Routes clicks on the forecast detail screen's back button to the activity's backBtnClick,
 * passing the clicked view along. Because it extends Butter Knife's DebouncingOnClickListener,
 * doClick runs in place of onClick, and quick repeat taps are filtered by that base class.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 返回按钮
 */
class ExpertDetailBackClickListener extends DebouncingOnClickListener {
    final ContentExpertForecastDetailActivity$$ViewBinder binder;
    final ContentExpertForecastDetailActivity activity;

    ExpertDetailBackClickListener(ContentExpertForecastDetailActivity$$ViewBinder contentExpertForecastDetailActivity$$ViewBinder, ContentExpertForecastDetailActivity contentExpertForecastDetailActivity) {
        binder = contentExpertForecastDetailActivity$$ViewBinder;
        activity = contentExpertForecastDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.backBtnClick(view);
    }
}
