/*
 * Opens an expert's forecast history as a personal page from a ranking row, whatever the expert's
 * publish state. It passes the expert under "expertInfoKey" and the adapter's rankingMode under
 * "rankingTypeKey".
 */
package com.os.soft.osssq.adapters;

import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentExpertForecastHistoryActivity;
import com.os.soft.osssq.pojo.ExpertInfo;

import app.account.ActivityNavigator;

class ExpertRankingHistoryClickListener implements View.OnClickListener {

    final ExpertRankingAdapter.ItemViewWrapper itemWrapper;
    final ExpertInfo expertInfo;

    ExpertRankingHistoryClickListener(ExpertRankingAdapter.ItemViewWrapper itemWrapper, ExpertInfo expert) {
        this.itemWrapper = itemWrapper;
        this.expertInfo = expert;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("expertInfoKey", expertInfo);
        bundle.putSerializable("rankingTypeKey", itemWrapper.adapter.rankingMode);
        bundle.putBoolean("isPersonalPageKey", true);
        // Unlike ExpertRankingDetailClickListener, no click is logged before navigating.
        ActivityNavigator.startActivityIfLoggedIn(itemWrapper.adapter.context,
            ContentExpertForecastHistoryActivity.class, bundle);
    }

}
