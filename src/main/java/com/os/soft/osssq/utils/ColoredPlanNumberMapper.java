/*
 * Guava function that wraps each integer into a new non-dan plan number of the color given at
 * construction, so one mapper serves a single color.
 */
package com.os.soft.osssq.utils;

import app.config2.LotteryEnums;

import com.google.common.base.Function;
import com.os.soft.osssq.pojo.PlanNumber;

final class ColoredPlanNumberMapper implements Function<Integer, PlanNumber> {
    final LotteryEnums.ColorType color;

    ColoredPlanNumberMapper(LotteryEnums.ColorType color) {
        this.color = color;
    }

    @Override
    public PlanNumber apply(Integer next) {
        PlanNumber number = new PlanNumber();
        number.setColor(color);
        number.setNumber(next);
        number.setIsDan(false);
        return number;
    }
}
