/*
 * Click handler on the my expert forecast page that opens the bestow record screen for a logged-in
 * user, with no extras.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import app.account.ActivityNavigator;
import app.common2.CommonUtils2;

/**
 * 打赏记录点击事件
 */
class MyExpertForecastBestowClickListener implements View.OnClickListener {

    final ContentMyExpertForecastActivity activity;

    MyExpertForecastBestowClickListener(ContentMyExpertForecastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Blocks navigation with an error toast until the page's expert info is set, even though
        // the info itself is not passed on.
        if (activity.expertInfo == null) {
            CommonUtils2.showToast(R.string.my_expert_forecast_info_error);
            return;
        }
        ActivityNavigator.startActivityIfLoggedIn(activity, ContentBestowRecordActivity.class, null);
    }

}
