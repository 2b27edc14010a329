/*
 * Orders drawn results by issue number, so two results with the same issue compare as equal.
 */
package com.os.soft.osssq.business;

import com.os.soft.osssq.pojo.DrawnData;

import java.util.Comparator;

class IssueComparator implements Comparator<DrawnData> {
    final DrawnDataRepository2 repository;

    IssueComparator(DrawnDataRepository2 output) {
        this.repository = output;
    }

    @Override
    public int compare(DrawnData o1, DrawnData o2) {
        return compareIssue(o1, o2);
    }

    public int compareIssue(DrawnData o1, DrawnData o2) {
        // Negative when o1's issue is smaller; for example, issues 101 and 103 give -2.
        return o1.getIssue() - o2.getIssue();
    }
}
