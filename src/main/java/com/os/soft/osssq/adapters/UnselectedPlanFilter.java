package com.os.soft.osssq.adapters;

import android.util.Pair;

import com.os.soft.osssq.pojo.Plan;

import common.Predicate;

/**
 * Accepts plan pairs whose item state is unchecked. The stored group is never read by test.
 */
class UnselectedPlanFilter implements Predicate<Pair<Plan, CartExpandableListAdapter.ItemState>> {
	final com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup adapter;

    @Override
    public boolean test(Pair<Plan, CartExpandableListAdapter.ItemState> pair) {
        return !pair.second.checked;
    }

    UnselectedPlanFilter(com.os.soft.osssq.adapters.CartExpandableListAdapter.MatrixResultGroup matrixresultgroup) {
        adapter = matrixresultgroup;
    }
}
