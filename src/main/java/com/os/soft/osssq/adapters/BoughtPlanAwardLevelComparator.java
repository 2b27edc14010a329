/*
 * Orders a bought plan's award entries by level value, highest first, so that after sorting index
 * 0 holds the award whose name the record row shows.
 */
package com.os.soft.osssq.adapters;

import com.os.soft.osssq.pojo.BoughtPlanAward;

import java.util.Comparator;

/**
 * 已购买的投注计划的中奖信息按等级降序排序.
 */
@SuppressWarnings("rawtypes")
class BoughtPlanAwardLevelComparator implements Comparator {
    final BoughtRecordAdapter.ItemViewHolder holder;
    
    BoughtPlanAwardLevelComparator(BoughtRecordAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public int compare(Object arg0, Object arg1) {
        return compareLevelDesc((BoughtPlanAward) arg0,
            (BoughtPlanAward) arg1);
    }
    
    public int compareLevelDesc(BoughtPlanAward lhs,
            BoughtPlanAward rhs) {
        // Subtracting lhs from rhs gives descending order: for levels 2 and 4, compare(level 2,
        // level 4) returns 4 - 2 = 2, so the level-4 entry sorts ahead.
        return rhs.getLevel() - lhs.getLevel();
    }
    
}
