/*
 * Adds a randomly generated plan to the cart. All expanded groups are collapsed first, then
 * PlanBuilder creates the plan and the cart adapter adds it.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.PlanBuilder;

class CartAddPlanClickListener implements View.OnClickListener {

    final ContentCartActivity activity;

    CartAddPlanClickListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onClick(View view) {
        activity.collapseAllGroups();
        Plan plan = PlanBuilder.createRandomPlan();
        activity.cartAdapter.addPlan(plan);
    }
}
