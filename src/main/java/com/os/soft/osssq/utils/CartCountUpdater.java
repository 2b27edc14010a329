/*
 * Adds delta to the plan count in PlanCartStore and shows the saved toast. CartUtils passes it to
 * runOnUiThread, so run executes on the main thread rather than as a thread of its own.
 */
package com.os.soft.osssq.utils;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.PlanCartStore;

import app.common2.CommonUtils2;

final class CartCountUpdater extends Thread {
    final int delta;

    CartCountUpdater(int delta) {
        this.delta = delta;
    }

    @Override
    public void run() {
        int latestPlanCount = PlanCartStore.getInstance().getPlanCount() + delta;
        PlanCartStore.getInstance().setPlanCount(latestPlanCount);
        CommonUtils2.showToast(R.string.page_cart_plans_saved);
    }
}
