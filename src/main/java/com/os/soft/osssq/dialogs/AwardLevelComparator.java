/*
 * Orders FavoriteAward objects by ascending level through a raw Comparator that casts both
 * arguments. The stored dialog is not read by the comparison.
 */
package com.os.soft.osssq.dialogs;

import com.os.soft.osssq.pojo.FavoriteAward;

import java.util.Comparator;

class AwardLevelComparator
        implements Comparator {
    final FavoriteNumberDialog dialog;

    AwardLevelComparator(FavoriteNumberDialog numberdialog) {
        dialog = numberdialog;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareLevel((FavoriteAward) obj, (FavoriteAward) obj1);
    }

    /*
    * 按奖级从小到大排序
    * */
    public int compareLevel(FavoriteAward favoriteaward, FavoriteAward favoriteaward1) {
        // For levels 3 and 1 this returns 2, so the level-1 award sorts first.
        int i = favoriteaward.getLevel() - favoriteaward1.getLevel();
        return i;
    }
}
