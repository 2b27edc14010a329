/*
 * On click, marks a matrix-result group as modified and switches the holder's indicator to the
 * finish text. It then refreshes the whole data set when notifyChanged is true, or otherwise only
 * the given position through notifyCheckedChanged.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import com.pelrimex.lottery.R;

class MatrixFinishClickListener implements android.view.View.OnClickListener {
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.GroupMatrixResultViewHolder holder;
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup group;
	final int position;

	@Override
	public void onClick(View view) {
		group.modified = true;
		holder.indicatorText.setText(R.string.cart_modifyMatrixResult_finish);
		// In the else branch notifyChanged is false, so notifyCheckedChanged always receives
		// false.
		if (notifyChanged)
			holder.adapter.notifyDataSetChanged();
		else
			holder.adapter.notifyCheckedChanged(position, notifyChanged);
	}

	MatrixFinishClickListener(
			com.os.soft.osssq.adapters.CartExpandableListAdapter.GroupMatrixResultViewHolder groupmatrixresultviewholder,
			com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup matrixresultgroup,
			boolean flag, int i) {
		holder = groupmatrixresultviewholder;
		group = matrixresultgroup;
		notifyChanged = flag;
		position = i;
	}

	final boolean notifyChanged;
}
