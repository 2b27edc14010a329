/*
 * Guava function that maps a plan number to its integer value, used by PlanNumberSelector after
 * filtering.
 */
package com.os.soft.osssq.utils;

import com.google.common.base.Function;
import com.os.soft.osssq.pojo.PlanNumber;

final class PlanNumberToNumber implements Function<PlanNumber, Integer> {
    @Override
    public Integer apply(PlanNumber planNumber) {
        return planNumber.getNumber();
    }
}
