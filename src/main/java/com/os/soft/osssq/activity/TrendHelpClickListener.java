/*
 * Opens ContentPureTextActivity with the trend help title and content strings whenever the help
 * control on the trend settings screen is tapped.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class TrendHelpClickListener implements View.OnClickListener {


    final ContentTrendSettingActivity activity;

    TrendHelpClickListener(ContentTrendSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContentPureTextActivity.start(activity, R.string.trend_help_title, R.string.trend_help_content);
    }
}
