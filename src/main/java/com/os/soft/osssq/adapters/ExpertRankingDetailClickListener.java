/*
 * Routes a click on an expert in a ranking list. A published expert opens the forecast detail
 * screen, and an unpublished one opens the forecast history screen as a personal page. Both
 * branches pass the adapter's rankingMode under "rankingTypeKey" and log the click, along with the
 * target screen, before navigating.
 */
package com.os.soft.osssq.adapters;

import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentExpertForecastDetailActivity;
import com.os.soft.osssq.activity.ContentExpertForecastHistoryActivity;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.ExpertClickTracker;

import app.account.ActivityNavigator;

class ExpertRankingDetailClickListener implements View.OnClickListener {

    final ExpertRankingAdapter.ItemViewWrapper itemWrapper;
    final ExpertInfo expertInfo;

    ExpertRankingDetailClickListener(ExpertRankingAdapter.ItemViewWrapper itemWrapper, ExpertInfo expert) {
        this.itemWrapper = itemWrapper;
        this.expertInfo = expert;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        if (expertInfo.getIsPublished()) {
            // The detail branch stores the expert under "expertInfo", while the history branch
            // uses "expertInfoKey". Each key must match what its target screen reads.
            bundle.putSerializable("expertInfo", expertInfo);
            bundle.putSerializable("rankingTypeKey", itemWrapper.adapter.rankingMode);
            ExpertClickTracker.logRankListItemClick(v.getContext(), expertInfo, itemWrapper.adapter.rankingMode,
                ContentExpertForecastDetailActivity.class);
            // Unlike the consume-record listeners, this passes adapter.context directly, with no
            // Activity cast and no trailing int array.
            ActivityNavigator.startActivityIfLoggedIn(itemWrapper.adapter.context,
                ContentExpertForecastDetailActivity.class, bundle);

        } else {
            bundle.putSerializable("expertInfoKey", expertInfo);
            bundle.putSerializable("rankingTypeKey", itemWrapper.adapter.rankingMode);
            bundle.putBoolean("isPersonalPageKey", true);
            ExpertClickTracker.logRankListItemClick(v.getContext(), expertInfo, itemWrapper.adapter.rankingMode,
                ContentExpertForecastHistoryActivity.class);
            ActivityNavigator.startActivityIfLoggedIn(itemWrapper.adapter.context,
                ContentExpertForecastHistoryActivity.class, bundle);
        }

    }
}
