/*
 * Comparator that orders promotion pairs by the iorder of their PromotObject, smallest first; the
 * statistics half of each pair plays no part in the order.
 */
package com.os.soft.osssq.adapters;

import android.util.Pair;

import com.os.soft.osssq.pojo.ADSStatistics;
import com.os.soft.osssq.pojo.PromotObject;

import java.util.Comparator;

/**
 * 应用推广列表按 iorder 升序排序.
 */
@SuppressWarnings("rawtypes")
final class PromotIorderComparator implements Comparator {
    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object arg0, Object arg1) {
        return compareIorder((Pair<PromotObject, ADSStatistics>) arg0,
            (Pair<PromotObject, ADSStatistics>) arg1);
    }
    
    public int compareIorder(Pair<PromotObject, ADSStatistics> lhs,
            Pair<PromotObject, ADSStatistics> rhs) {
        // Example: iorder values 5 and 2 give 5 - 2 = 3, so the promotion with iorder 2 sorts
        // first.
        return lhs.first.getIorder() - rhs.first.getIorder();
    }
    
}
