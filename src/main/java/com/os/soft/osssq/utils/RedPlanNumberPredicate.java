/*
 * Guava predicate that accepts every red plan number, whether or not it is flagged dan.
 */
package com.os.soft.osssq.utils;

import app.config2.LotteryEnums;

import com.google.common.base.Predicate;
import com.os.soft.osssq.pojo.PlanNumber;

final class RedPlanNumberPredicate implements Predicate<PlanNumber> {
    @Override
    public boolean apply(PlanNumber planNumber) {
        return planNumber.getColor() == LotteryEnums.ColorType.Red;
    }
}
