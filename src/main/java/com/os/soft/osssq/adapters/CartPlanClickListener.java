/*
 * Click handler for a standalone plan row. It records the adapter's planItems as the list waiting
 * for an update and opens the editor for this plan with its item state.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import com.os.soft.osssq.pojo.Plan;

/**
 * 点击单行选号项时调用,打开该方案的编辑.
 */
class CartPlanClickListener implements View.OnClickListener {
    final CartExpandableListAdapter adapter;
    final Plan plan;
    final CartExpandableListAdapter.ItemState group;
    
    CartPlanClickListener(CartExpandableListAdapter adapter, Plan plan, CartExpandableListAdapter.ItemState group) {
        this.adapter = adapter;
        this.plan = plan;
        this.group = group;
    }
    
    @Override
    public void onClick(View arg0) {
        // Assigned before openPlanEditor runs, so the editor call sees the flat plan list as the
        // update target.
        adapter.waitingUpdatePlans = adapter.planItems;
        adapter.openPlanEditor(plan, group);
    }
}
