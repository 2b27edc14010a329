/*
 * Stores a plan row's check state in its ItemState and tells the holder's adapter that the
 * selection changed. A call that repeats the stored state returns without notifying.
 */
package com.os.soft.osssq.adapters;

import android.widget.CompoundButton;

class PlanCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.GroupPlanViewHolder holder;
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.ItemState state;

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag == state.checked) {
			return;
		} else {
			state.checked = flag;
			holder.adapter.notifySelectionChanged();
			return;
		}
	}

	PlanCheckListener(
			com.os.soft.osssq.adapters.CartExpandableListAdapter.GroupPlanViewHolder groupplanviewholder,
			com.os.soft.osssq.adapters.CartExpandableListAdapter.ItemState itemstate) {
		holder = groupplanviewholder;
		state = itemstate;
	}
}
