/*
 * Callback that forwards a whole list of delivered plans to the cart adapter in one addPlans call
 * rather than plan by plan.
 */
package com.os.soft.osssq.activity;

import common.Callback;
import com.os.soft.osssq.pojo.Plan;

import java.util.List;

class CartPlansCallback implements Callback<List<Plan>> {
    final ContentCartActivity activity;

    CartPlansCallback(ContentCartActivity contentCartActivity) {
        this.activity = contentCartActivity;
    }

    @Override
    public void apply(List<Plan> plan) {
        activity.cartAdapter.addPlans(plan);
    }
}
