/*
 * Callback that forwards a single delivered Plan into the cart activity's adapter through addPlan.
 */
package com.os.soft.osssq.activity;

import common.Callback;
import com.os.soft.osssq.pojo.Plan;

class CartPlanCallback implements Callback<Plan> {
    final ContentCartActivity activity;

    CartPlanCallback(ContentCartActivity contentCartActivity) {
        this.activity = contentCartActivity;
    }

    @Override
    public void apply(Plan plan) {
        activity.cartAdapter.addPlan(plan);
    }
}
