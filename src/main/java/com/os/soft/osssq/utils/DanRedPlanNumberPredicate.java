/*
 * Guava predicate that accepts a plan number only when it is both flagged dan and red, so blue
 * numbers never pass.
 */
package com.os.soft.osssq.utils;

import app.config2.LotteryEnums;

import com.google.common.base.Predicate;
import com.os.soft.osssq.pojo.PlanNumber;

final class DanRedPlanNumberPredicate implements Predicate<PlanNumber> {
    @Override
    public boolean apply(PlanNumber planNumber) {
        return planNumber.getIsDan() && planNumber.getColor() == LotteryEnums.ColorType.Red;

    }
}
