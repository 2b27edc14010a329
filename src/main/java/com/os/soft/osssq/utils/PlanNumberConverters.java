/*
 * Factory methods that hand out a new Guava function on each call. The colored and dan-red mappers
 * turn integers into plan numbers, and the extractor turns plan numbers back into integers.
 */
package com.os.soft.osssq.utils;

import app.config2.LotteryEnums;

import com.google.common.base.Function;
import com.os.soft.osssq.pojo.PlanNumber;

public class PlanNumberConverters {
    private PlanNumberConverters() {
    }

    public static Function<Integer, PlanNumber> coloredMapper(LotteryEnums.ColorType color) {
        return new ColoredPlanNumberMapper(color);
    }

    public static Function<Integer, PlanNumber> danRedMapper() {
        return new DanRedPlanNumberMapper();
    }

    public static Function<PlanNumber, Integer> numberExtractor(LotteryEnums.ColorType color) {
        return new PlanNumberToValue();
    }
}
