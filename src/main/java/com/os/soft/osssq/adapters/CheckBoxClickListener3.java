/*
 * Keeps the adapter's selected plans in step with a row checkbox, then tells the selection
 * listener whether any plan is still selected.
 */
package com.os.soft.osssq.adapters;

import android.view.View;
import android.widget.CheckBox;

import com.os.soft.osssq.pojo.LuckyPlan;

class CheckBoxClickListener3 implements View.OnClickListener {
    final LuckyPlanAdapter.LuckyPlanItemHolder holder;
    final LuckyPlan plan;

    CheckBoxClickListener3(LuckyPlanAdapter.LuckyPlanItemHolder holder, LuckyPlan plan) {
        this.holder = holder;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        // The checkbox has already toggled when onClick runs, so isChecked gives the new state.
        CheckBox checkBox = (CheckBox) v;
        if (checkBox.isChecked()) { // 已被选中
            holder.adapter.selectedPlans.add(plan);
        } else {
            // 从列表删除
            holder.adapter.removePlan(holder.adapter.selectedPlans, plan);
        }

        // Sends false only once the list is empty, e.g. when the last checked plan is unchecked.
        if (holder.adapter.selectionListener != null) {
            holder.adapter.selectionListener.onSelectionChanged(!holder.adapter.selectedPlans.isEmpty());
        }
    }
}
