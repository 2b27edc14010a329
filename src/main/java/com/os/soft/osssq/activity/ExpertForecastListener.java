/*
 * Refresh callback for the expert ranking fragment: it looks up the fragment behind the
 * EXPERT_FORECAST tab and gives it the activity's btnPublishSwitch through setCheckBox.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.fragment.ContentExpertRankingFragment;
import com.os.soft.osssq.utils.TabRouter;

class ExpertForecastListener implements ContentExpertRankingFragment.RefreshListener {
    final OSTitledTabBaseActivity activity;

    ExpertForecastListener(OSTitledTabBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        // The cast needs the EXPERT_FORECAST target to hold a ContentExpertRankingFragment; any
        // other fragment type throws ClassCastException here.
        ContentExpertRankingFragment frag = (ContentExpertRankingFragment) TabRouter.TabTarget.EXPERT_FORECAST.getFragment();
        frag.setCheckBox(activity.btnPublishSwitch);
    }
}
