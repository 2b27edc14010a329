/*
 * Handles a matrix-result group's check box. On a real change it stores the state on the group,
 * applies it to every item through setAllChecked, and has the holder's adapter report the
 * selection change.
 */
package com.os.soft.osssq.adapters;

import android.widget.CompoundButton;

class MatrixCheckChangeListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.GroupMatrixResultViewHolder holder;
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup group;

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		// Setting the box to the value the group already holds does nothing.
		if (flag == group.checked)
			return;
		group.checked = flag;
		group.setAllChecked(flag);
		holder.adapter.notifySelectionChanged();
	}

	MatrixCheckChangeListener(
			com.os.soft.osssq.adapters.CartExpandableListAdapter.GroupMatrixResultViewHolder groupmatrixresultviewholder,
			com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup matrixresultgroup) {
		holder = groupmatrixresultviewholder;
		group = matrixresultgroup;
	}
}
