/*
 * Guava predicate that accepts a plan number only when its color is blue, whatever its dan flag.
 */
package com.os.soft.osssq.utils;

import app.config2.LotteryEnums;

import com.google.common.base.Predicate;
import com.os.soft.osssq.pojo.PlanNumber;

final class BluePlanNumberPredicate implements Predicate<PlanNumber> {
    @Override
    public boolean apply(PlanNumber planNumber) {
        return planNumber.getColor() == LotteryEnums.ColorType.Blue;
    }
}
