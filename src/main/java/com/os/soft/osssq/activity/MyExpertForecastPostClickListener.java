/*
 * Click handler for the post-forecast button. Once the expert info is set, a charging expert who
 * has not accepted the disclaimer is sent to the disclaimer screen; everyone else goes straight to
 * the post-forecast screen if logged in.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrimex.lottery.R;
import app.account.ActivityNavigator;
import app.common2.ActivityUtils;
import app.common2.CommonUtils2;

/**
 * 预测点击事件
 */
class MyExpertForecastPostClickListener implements View.OnClickListener {

    final ContentMyExpertForecastActivity activity;

    MyExpertForecastPostClickListener(ContentMyExpertForecastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 点击预测按钮，判断专家信息是否为空
        if (activity.expertInfo == null) {
            CommonUtils2.showToast(R.string.my_expert_forecast_info_error);
        } else {
            // For example, isCharge true with disclaimerAccepted false routes to the disclaimer,
            // while isCharge false or an accepted disclaimer skips it; the disclaimer screen opens
            // without the login check the other branch uses.
            if (activity.expertInfo.getIsCharge() && !activity.expertInfo.getDisclaimerAccepted()) {  // 收费，并且未接受条款
                Bundle bundle = new Bundle();
                bundle.putSerializable("expertInfo", activity.expertInfo);

                ActivityUtils.startActivity(activity, ContentMyExpertForecastDisclaimerActivity.class, bundle);
            } else {
                // 专家信息不为空，且收费状态符合条件，跳转发布预测界面
                Bundle bundle = new Bundle();
                bundle.putSerializable("expertInfo", activity.expertInfo);
                // Passes the stored acceptance flag, whereas DisclaimerAcceptClickListener always
                // passes true after acceptance.
                bundle.putBoolean("disclaimerAccepted", activity.expertInfo.getDisclaimerAccepted());

                ActivityNavigator.startActivityIfLoggedIn(activity, ContentPostForecastActivity.class, bundle);
            }
        }
    }

}
