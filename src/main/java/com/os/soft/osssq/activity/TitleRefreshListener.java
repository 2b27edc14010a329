/*
 * Listens to the plan cart store and, whenever the plan count changes, has the titled tab activity
 * update its cart shortcut.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.PlanCartStore;

class TitleRefreshListener implements PlanCartStore.PlanCountListener {
    final OSTitledTabBaseActivity activity;

    TitleRefreshListener(OSTitledTabBaseActivity outer) {
        activity = outer;
    }

    @Override
    public void onPlanCountChanged(int count) {
        activity.updateCartShortcut();
    }
}
