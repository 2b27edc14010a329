/*
 * Shows a LuckyNumberDialog for the tapped plan, built with the adapter's activity. The plan goes
 * into a bundle as a serializable entry under "luckyPlanData"; repeat taps are not filtered here.
 */
package com.os.soft.osssq.adapters;

import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.dialogs.LuckyNumberDialog;
import com.os.soft.osssq.pojo.LuckyPlan;

class PlanDetailClickListener implements View.OnClickListener {
    final LuckyPlanAdapter.LuckyPlanItemHolder holder;
    final LuckyPlan plan;

    PlanDetailClickListener(LuckyPlanAdapter.LuckyPlanItemHolder holder, LuckyPlan plan) {
        this.holder = holder;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("luckyPlanData", plan);

        new LuckyNumberDialog(holder.adapter.activity, bundle).show();
    }
}
