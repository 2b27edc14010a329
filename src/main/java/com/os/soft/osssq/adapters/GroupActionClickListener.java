/*
 * Click handler for a matrix-result group's action view. It keeps the holder, group, position and
 * refresh flag given at construction and passes them unchanged to the holder's showSplitDialog on
 * click.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

class GroupActionClickListener implements android.view.View.OnClickListener {
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.GroupMatrixResultViewHolder holder;
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup group;
	final int position;
	final boolean refresh;

	@Override
	public void onClick(View view) {
		holder.showSplitDialog(group, position, refresh);
	}

	GroupActionClickListener(
			com.os.soft.osssq.adapters.CartExpandableListAdapter.GroupMatrixResultViewHolder groupmatrixresultviewholder,
			com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup matrixresultgroup,
			int i, boolean flag) {
		holder = groupmatrixresultviewholder;
		group = matrixresultgroup;
		position = i;
		refresh = flag;
	}
}
