/*
 * Sorts DrawnData newest first: issue 102 against 105 gives 3, which places 105 ahead.
 */
package com.os.soft.osssq.business;

import com.os.soft.osssq.pojo.DrawnData;

import java.util.Comparator;

final class DrawnDataIssueComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByIssueDesc((DrawnData) lhs, (DrawnData) rhs);
    }

    public int compareByIssueDesc(DrawnData o1, DrawnData o2) {
        return o2.getIssue() - o1.getIssue();
    }
}
