/*
 * Comparator used to sort history award records by their level value in ascending order, so lower
 * level numbers come first.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.pojo.HistoryAward;

import java.util.Comparator;

/**
 * 开奖记录排序时用的比较器，控制按哪个字段进行排序
 */
class HistoryAwardLevelComparator implements Comparator {
    final ContentHistroyBigAwardActivity activity;

    HistoryAwardLevelComparator (ContentHistroyBigAwardActivity activity) {
        this.activity = activity;
    }
    @Override
    public int compare(Object l, Object r) {
        return compareLevel((HistoryAward) l, (HistoryAward) r);
    }
    /**
     * 按中奖等级排序: 一等奖前，二等奖后，依次从大到小排列
     */
    public int compareLevel(HistoryAward left, HistoryAward right) {
        // The difference is reduced to its sign: levels 1 and 2 give -1, so the level 1 record
        // sorts ahead; equal levels give 0.
        long value = left.getLevel() - right.getLevel();
        return value > 0 ? 1 : (value == 0 ? 0 : -1);
    }
}
