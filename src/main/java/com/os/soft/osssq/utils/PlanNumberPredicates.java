/*
 * Factory methods that return a new Guava predicate on each call for selecting red, blue, dan-red
 * or drag plan numbers, as used by PlanNumberSelector's filters.
 */
package com.os.soft.osssq.utils;

import com.google.common.base.Predicate;
import com.os.soft.osssq.pojo.PlanNumber;

public class PlanNumberPredicates {
    private PlanNumberPredicates() {
    }

    public static Predicate<PlanNumber> redPredicate() {
        return new RedPlanNumberPredicate();
    }

    public static Predicate<PlanNumber> bluePredicate() {
        return new BluePlanNumberPredicate();
    }

    public static Predicate<PlanNumber> danPredicate() {
        return new DanRedPlanNumberPredicate();
    }

    public static Predicate<PlanNumber> dragPredicate(){
        return new RedNonDanFilter();
    }
}
