/*
 * Keeps a forecast record adapter's selected-plan list in step with one row's check box: a click
 * adds or removes the row's plan by the box's new state, redraws the list, then reports to the
 * selection listener whether any plan is still selected.
 */
package com.os.soft.osssq.adapters;

import android.view.View;
import android.widget.CheckBox;

import com.os.soft.osssq.pojo.ForecastPlan;

class CheckBoxClickListener2 implements View.OnClickListener {
 final ForecastPlan plan;
 final ForecastRecordAdapter.ChildViewHolder holder;

 CheckBoxClickListener2(ForecastRecordAdapter.ChildViewHolder holder, ForecastPlan plan) {
  this.holder = holder;
  this.plan = plan;
 }

 @Override
 public void onClick(View view) {
  if (((CheckBox) view).isChecked()) {
   if (!this.holder.adapter.selectedPlans.contains(this.plan)) {
    this.holder.adapter.selectedPlans.add(this.plan);
   }
  } else {
   this.holder.adapter.selectedPlans.remove(this.plan);
  }

  this.holder.adapter.notifyDataSetChanged();
  if (this.holder.adapter.selectionListener != null) {
   this.holder.adapter.selectionListener.onSelectionChanged(!this.holder.adapter.selectedPlans.isEmpty());
  }
 }
}
