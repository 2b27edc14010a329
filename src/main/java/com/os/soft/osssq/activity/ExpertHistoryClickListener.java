/*
 * Opens ContentExpertForecastHistoryActivity for the expert shown on the detail screen. It passes
 * the expert object, the SpeciallyInvited ranking type and a personal-page flag under fixed keys.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import app.common2.ActivityUtils;
import app.config2.LotteryEnums;

class ExpertHistoryClickListener implements View.OnClickListener {

    final TitleButtonCallback callback;

    ExpertHistoryClickListener(TitleButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The expert is read from the activity at tap time, so it reflects whatever the activity
        // holds then.
        Bundle bundle = new Bundle();
        bundle.putSerializable("expertInfoKey", callback.activity.expert);
        bundle.putSerializable("rankingTypeKey", LotteryEnums.RankingType.SpeciallyInvited);
        bundle.putBoolean("isPersonalPageKey", true);
        ActivityUtils.startActivity(callback.activity, ContentExpertForecastHistoryActivity.class, bundle);
    }
}
