/*
 * Predicate over plan and item-state pairs that keeps only the pairs whose state is unchecked; the
 * plan in each pair is never inspected.
 */
package com.os.soft.osssq.adapters;

import android.util.Pair;

import com.os.soft.osssq.pojo.Plan;

import common.Predicate;

/**
 * 筛选没有选中的方案项.
 */
class UnselectedGroupFilter implements
        Predicate<Pair<Plan, CartExpandableListAdapter.ItemState>> {
    final CartExpandableListAdapter adapter;
    
    UnselectedGroupFilter(
            CartExpandableListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public boolean test(Pair<Plan, CartExpandableListAdapter.ItemState> arg0) {
        return !arg0.second.checked;
    }
    
}
