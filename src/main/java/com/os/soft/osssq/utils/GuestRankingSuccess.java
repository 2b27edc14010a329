package com.os.soft.osssq.utils;

import com.os.soft.osssq.pojo.LotteryNumber;

import java.util.Comparator;

/**
 * Orders numbers by colour ordinal (a number with no colour counts as red), then by number.
 */
class GuestRankingSuccess implements Comparator<LotteryNumber> {

    @Override
    public int compare(LotteryNumber n1, LotteryNumber n2) {
        int c1 = n1.getColor() == null ? 0 : n1.getColor().ordinal();
        int c2 = n2.getColor() == null ? 0 : n2.getColor().ordinal();
        if (c1 != c2) {
            return c1 - c2;
        }
        return n1.getNumber() - n2.getNumber();
    }
}
