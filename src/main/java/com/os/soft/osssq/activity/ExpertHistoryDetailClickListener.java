/*
 * Opens the invited-expert detail screen for the history activity's expertInfo, using the clicked
 * view's context. The expert is read when the click happens, not when the listener is built.
 */
package com.os.soft.osssq.activity;

import android.view.View;

/**
 * 打开特邀专家详情
 */
class ExpertHistoryDetailClickListener implements View.OnClickListener {
    final ContentExpertForecastHistoryActivity activity;

    ExpertHistoryDetailClickListener(ContentExpertForecastHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContentSpecialInvitedExpertDetailActivity.start(view.getContext(), activity.expertInfo);
    }
}
