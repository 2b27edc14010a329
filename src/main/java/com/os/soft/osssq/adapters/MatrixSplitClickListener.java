/*
 * On click, clears a matrix-result group's modified flag and switches the holder's indicator back
 * to the split text.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import com.pelrimex.lottery.R;

class MatrixSplitClickListener implements android.view.View.OnClickListener {
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.GroupMatrixResultViewHolder holder;
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup group;

	@Override
	public void onClick(View view) {
		group.modified = false;
		holder.indicatorText.setText(R.string.cart_modifyMatrixResult_split);
		// Without notifyChanged nothing is redrawn, so only the indicator text changes on screen.
		if (notifyChanged)
			holder.adapter.notifyDataSetChanged();
	}

	MatrixSplitClickListener(
			com.os.soft.osssq.adapters.CartExpandableListAdapter.GroupMatrixResultViewHolder groupmatrixresultviewholder,
			com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup matrixresultgroup,
			boolean flag) {
		holder = groupmatrixresultviewholder;
		group = matrixresultgroup;
		notifyChanged = flag;
	}

	final boolean notifyChanged;
}
