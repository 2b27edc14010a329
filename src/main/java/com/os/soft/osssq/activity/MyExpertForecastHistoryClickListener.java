/*
 * Click handler that opens the user's own forecast history (ContentMyExpertForecastHistory) for a
 * logged-in user, passing the expert info under "expertInfoKey".
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrimex.lottery.R;
import app.account.ActivityNavigator;
import app.common2.CommonUtils2;

/**
 * 历史预测点击事件
 */
class MyExpertForecastHistoryClickListener implements View.OnClickListener {

    final ContentMyExpertForecastActivity activity;

    MyExpertForecastHistoryClickListener(ContentMyExpertForecastActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // While expertInfo is null a toast is shown instead, so the history screen never opens
        // without expert data.
        if (activity.expertInfo == null) {
            CommonUtils2.showToast(R.string.my_expert_forecast_info_error);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("expertInfoKey", activity.expertInfo);
            ActivityNavigator.startActivityIfLoggedIn(activity, ContentMyExpertForecastHistory.class, bundle);
        }
    }

}
