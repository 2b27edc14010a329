/*
 * Guava function that wraps each integer into a new red plan number flagged as dan.
 */
package com.os.soft.osssq.utils;

import app.config2.LotteryEnums;

import com.google.common.base.Function;
import com.os.soft.osssq.pojo.PlanNumber;

final class DanRedPlanNumberMapper implements Function<Integer, PlanNumber> {
    @Override
    public PlanNumber apply(Integer next) {
        PlanNumber number = new PlanNumber();
        number.setColor(LotteryEnums.ColorType.Red);
        number.setNumber(next);
        number.setIsDan(true);
        return number;
    }
}
