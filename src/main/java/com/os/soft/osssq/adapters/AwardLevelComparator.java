/*
 * Orders FavoriteAward entries by level, highest first, so that bindPlan can read the top award
 * from index 0.
 */
package com.os.soft.osssq.adapters;

import com.os.soft.osssq.pojo.FavoriteAward;

import java.util.Comparator;

class AwardLevelComparator implements Comparator<FavoriteAward> {

    final FavoritePlanAdapter.ViewHolder holder;

    AwardLevelComparator(FavoritePlanAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public int compare(FavoriteAward tag1, FavoriteAward tag2) {
        return compareLevels(tag1, tag2);
    }

    public int compareLevels(FavoriteAward a, FavoriteAward b) {
        // Subtraction gives descending order: levels 3 and 1 compare as 1 - 3 = -2, so level 3
        // sorts first.
        return b.getLevel() - a.getLevel();
    }

}
