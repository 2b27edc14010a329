/*
 * Opens the reward screen from the history title bar's button, first choosing which expert data to
 * pass.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import app.common2.ActivityUtils;
import app.common2.CommonUtils2;

/**
 * 打赏按钮点击跳转
 */
class ExpertHistoryRewardClickListener implements View.OnClickListener {

    final ExpertHistoryTitleCallback titleCallback;

    ExpertHistoryRewardClickListener(ExpertHistoryTitleCallback titleCallback) {
        this.titleCallback = titleCallback;
    }

    @Override
    public void onClick(View view) {
        // If both sources are null, no expert is known yet, so a toast is shown and nothing is
        // started.
        if (titleCallback.activity.expertInfo == null && titleCallback.activity.loadedExpertInfo == null) {
            CommonUtils2.showToast("获取专家信息错误");
            return;
        }

        Bundle mBundle = new Bundle();

        // The expertInfo the activity already holds takes priority, and loadedExpertInfo, filled
        // by the info reply, is the fallback. The flag under isBestowPkKey is always false here.
        mBundle.putSerializable("expertInfoKey", titleCallback.activity.expertInfo == null ? titleCallback.activity.loadedExpertInfo : titleCallback.activity.expertInfo);
        mBundle.putBoolean("isBestowPkKey", false);
        ActivityUtils.startActivity(titleCallback.activity, ContentExpertRewardActivity.class, mBundle);
    }
}
