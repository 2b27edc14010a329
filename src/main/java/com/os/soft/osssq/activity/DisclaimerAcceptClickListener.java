/*
 * Click handler for the disclaimer accept button: it forwards the activity's expert info to the
 * post-forecast screen with disclaimerAccepted set to true, then closes the disclaimer screen.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import app.common2.ActivityUtils;

/**
 * 接受条款按钮事件
 */
class DisclaimerAcceptClickListener implements View.OnClickListener {

    final ContentMyExpertForecastDisclaimerActivity activity;

    DisclaimerAcceptClickListener(ContentMyExpertForecastDisclaimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 接受条款，跳转到预测界面
        Bundle bundle = new Bundle();
        bundle.putSerializable("expertInfo", activity.expertInfo);
        bundle.putBoolean("disclaimerAccepted", true);   // 接受条款，默认接受
        ActivityUtils.startActivity(activity, ContentPostForecastActivity.class, bundle);
        // Finishing removes the disclaimer page, so going back from the post screen does not
        // return to it.
        activity.finish();
    }

}
