/*
 * Keeps the adapter's selectedPlans in step with a row checkbox click, then tells the
 * SelectionListener whether any plan is still selected.
 */
package com.os.soft.osssq.adapters;

import android.view.View;
import android.widget.CheckBox;

import com.os.soft.osssq.pojo.FavoritePlan;

class CheckBoxClickListener implements View.OnClickListener {
    final FavoritePlanAdapter.ViewHolder holder;
    final FavoritePlan plan;

    CheckBoxClickListener(FavoritePlanAdapter.ViewHolder holder, FavoritePlan plan) {
        this.holder = holder;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        if (((CheckBox) v).isChecked()) {
            holder.adapter.selectedPlans.add(plan);
        } else {
            // removePlan falls back to matching by numbers when this exact object is not in the
            // list.
            holder.adapter.removePlan(holder.adapter.selectedPlans, plan);
        }
        if (holder.adapter.selectionListener != null)
            holder.adapter.selectionListener.onSelectionChanged(!holder.adapter.selectedPlans.isEmpty());
    }

}
