/*
 * Comparator that sorts bought plans by issue number in ascending order; the record adapter's
 * updatePlans sorts each replacement list with it.
 */
package com.os.soft.osssq.adapters;

import com.os.soft.osssq.pojo.BoughtPlan;

import java.util.Comparator;

/**
 * 已购买的投注计划按期号升序排序.
 */
@SuppressWarnings("rawtypes")
class BoughtPlanIssueComparator implements Comparator {
    final BoughtRecordAdapter adapter;
    
    BoughtPlanIssueComparator(BoughtRecordAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public int compare(Object arg0, Object arg1) {
        return compareIssue((BoughtPlan) arg0,
            (BoughtPlan) arg1);
    }
    
    public int compareIssue(BoughtPlan lhs,
            BoughtPlan rhs) {
        // Example: issues 8 and 11 give 8 - 11 = -3, which is negative, so issue 8 stays ahead of
        // issue 11.
        return lhs.getIssue() - rhs.getIssue();
    }
    
}
