/*
 * Handles a plan item's check box inside a matrix-result group. It stores the new state and
 * reports the selection change. It then keeps the group's check flag in step with its items,
 * redrawing the list whenever that flag flips.
 */
package com.os.soft.osssq.adapters;

import android.widget.CompoundButton;

class PlanCheckChangeListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup group;
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.ChildItemViewHolder holder;
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.ItemState state;

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag == state.checked)
			return;
		state.checked = flag;
		holder.adapter.notifySelectionChanged();
		// The group becomes checked only once all its items are checked, and unchecked only once
		// none are. For example, unchecking one of three checked items leaves the group checked.
		if (!group.checked && group.isAllChecked()) {
			group.checked = true;
			holder.adapter.notifyDataSetChanged();
		}
		if (group.checked && group.isNoneChecked()) {
			group.checked = false;
			holder.adapter.notifyDataSetChanged();
		}
	}

	PlanCheckChangeListener(
			com.os.soft.osssq.adapters.CartExpandableListAdapter.ChildItemViewHolder childitemviewholder,
			com.os.soft.osssq.adapters.CartExpandableListAdapter.ItemState itemstate,
			com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup matrixresultgroup) {
		holder = childitemviewholder;
		state = itemstate;
		group = matrixresultgroup;
	}
}
