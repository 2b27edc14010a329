/*
 * Guava function that maps a plan number to its integer value; PlanNumberConverters returns it as
 * the extractor.
 */
package com.os.soft.osssq.utils;

import com.google.common.base.Function;
import com.os.soft.osssq.pojo.PlanNumber;

final class PlanNumberToValue implements Function<PlanNumber, Integer> {
    @Override
    public Integer apply(PlanNumber number) {
        return number.getNumber();
    }
}
