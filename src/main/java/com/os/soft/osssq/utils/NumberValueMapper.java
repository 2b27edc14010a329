/*
 * Guava function that turns any LotteryNumber into its integer value; LotteryNumbers uses it to
 * map filtered numbers to plain values.
 */
package com.os.soft.osssq.utils;

import com.os.soft.osssq.pojo.LotteryNumber;

import com.google.common.base.Function;

final class NumberValueMapper implements Function<LotteryNumber, Integer> {
    @Override
    public Integer apply(LotteryNumber number) {
        return number.getNumber();
    }
}
