/*
 * Guava predicate that accepts a drawn number only when its color is LotteryEnums.ColorType.Red;
 * LotteryNumbers returns it from redColorFilter.
 */
package com.os.soft.osssq.utils;

import com.os.soft.osssq.pojo.DrawnNumber;

import app.config2.LotteryEnums;
import com.google.common.base.Predicate;

final class RedNumberFilter implements Predicate<DrawnNumber> {
    @Override
    public boolean apply(DrawnNumber input) {
        return input.getColor() == LotteryEnums.ColorType.Red;
    }

}
