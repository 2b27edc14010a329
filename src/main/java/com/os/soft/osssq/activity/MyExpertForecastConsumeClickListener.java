/*
 * Click handler on the my expert forecast page that opens the consume record screen through
 * startActivityIfLoggedIn, passing the expert info under that screen's EXPERT_INFO_EXTRA key.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrimex.lottery.R;
import app.account.ActivityNavigator;
import app.common2.CommonUtils2;

/**
 * 消费记录点击事件
 */
class MyExpertForecastConsumeClickListener implements View.OnClickListener {

    final ContentMyExpertForecastActivity activity;

    MyExpertForecastConsumeClickListener(ContentMyExpertForecastActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Without expert info only a toast is shown and no screen opens.
        if (activity.expertInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ContentExpertForecastConsumeRecordActivity.EXPERT_INFO_EXTRA, activity.expertInfo);
            ActivityNavigator.startActivityIfLoggedIn(activity, ContentExpertForecastConsumeRecordActivity.class, bundle);
        } else {
            CommonUtils2.showToast(R.string.my_expert_forecast_info_error);
        }
    }

}
