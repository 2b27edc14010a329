/*
 * Click handler for a single plan row inside a matrix-result group. It records that group's plan
 * list as the list waiting for an update, then opens the editor for the clicked plan with its item
 * state.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import com.os.soft.osssq.pojo.Plan;

/**
 * 点击分组中的单行选号项，执行编辑.
 */
class CartChildClickListener implements View.OnClickListener {
    final CartExpandableListAdapter adapter;
    final CartExpandableListAdapter.MatrixResultGroup holder;
    final Plan plan;
    final CartExpandableListAdapter.ItemState group;
    
    CartChildClickListener(
    		CartExpandableListAdapter adapter, 
    		CartExpandableListAdapter.MatrixResultGroup holder,
            Plan plan, CartExpandableListAdapter.ItemState group) {
        this.adapter = adapter;
        this.holder = holder;
        this.plan = plan;
        this.group = group;
    }
    
    @Override
    public void onClick(View arg0) {
        // Assigned before openPlanEditor runs. It targets the group's own plans, whereas the
        // flat-row handler targets planItems.
        adapter.waitingUpdatePlans = holder.plans;
        adapter.openPlanEditor(plan, group);
    }
}
