/*
 * Predicate that decides which cart groups remain. A checked group that was not modified is
 * dropped whole. A modified group, whether checked or not, loses its unchecked children and stays
 * only if plans remain. An unchecked, unmodified group stays as it is.
 */
package com.os.soft.osssq.adapters;

import common.Predicate;

/**
 * 判断分组项是否保留: 已修改的分组先移除未选中的子项, 没有子项的分组被过滤掉.
 */
class EmptyChildFilter implements Predicate<CartExpandableListAdapter.MatrixResultGroup> {
    final CartExpandableListAdapter adapter;
    
    EmptyChildFilter(CartExpandableListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public boolean test(CartExpandableListAdapter.MatrixResultGroup arg0) {
        // Example: a checked group with no edits returns false and is removed, together with all
        // its children.
        if (arg0.checked && !arg0.modified) return false;
        else if (arg0.checked && arg0.modified) {
            // 删除未选中的子项，如果没有子项则过滤掉主项
            arg0.pruneUnchecked();
            // Testing a modified group changes its plan list, so the call has side effects as well
            // as a result.
            return !arg0.plans.isEmpty();
        } else if (!arg0.checked && arg0.modified) {
            // 删除未选中的子项，如果没有子项则过滤掉主项
            arg0.pruneUnchecked();
            return !arg0.plans.isEmpty();
        } else if (!arg0.checked && !arg0.modified) return true;
        else {
            // The four earlier branches cover every combination of the two flags, so this throw is
            // never reached.
            throw new IllegalStateException(
                "here is unreachable.");
        }
        
    }
}
