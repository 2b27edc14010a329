/*
 * Orders Achievement objects by ascending config id. Both arguments are cast to Achievement, so
 * sorting a list that holds any other type throws ClassCastException.
 */
package com.os.soft.osssq.adapters;

import com.os.soft.osssq.pojo.Achievement;

import java.util.Comparator;

class AchievementComparator implements Comparator {

    final AchievementAdapter owner;

    AchievementComparator(AchievementAdapter owner) {
        this.owner = owner;
    }
    
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByConfigId((Achievement)lhs, (Achievement)rhs);
    }

    public int compareByConfigId(Achievement ach1, Achievement ach2) {
        // If ach1 has id 5 and ach2 has id 3, this returns 1, so 3 sorts first; equal ids return
        // 0.
        if(ach2.getConfigId() < ach1.getConfigId()) {
            return 1;
        } else if(ach2.getConfigId() > ach1.getConfigId()) {
            return -1;
        }
        return 0;
    }
}
