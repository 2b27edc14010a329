/*
 * Sorts DrawnData by descending issue, the same order DrawnDataIssueComparator gives; with issues
 * 101 and 104 the result is 3, so 104 comes before 101.
 */
package com.os.soft.osssq.business;

import com.os.soft.osssq.pojo.DrawnData;

import java.util.Comparator;

final class DrawnDataIssueOrderComparator implements Comparator {
    @Override
    public int compare(Object o, Object t1) {
        return compareByIssueDescending((DrawnData) o, (DrawnData) t1);
    }

    public int compareByIssueDescending(DrawnData drawnData1, DrawnData drawnData2) {
        int intIssue1 = drawnData1.getIssue();
        int intIssue2 = drawnData2.getIssue();
        return (intIssue2 - intIssue1);
    }
}
