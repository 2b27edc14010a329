/*
 * Extracts the integer values of one group of plan numbers (red, blue, dan or drag). It filters
 * with a predicate from PlanNumberPredicates and maps each match to its number; the Plan overloads
 * delegate to the list versions.
 */
package com.os.soft.osssq.utils;

import com.google.common.base.Predicate;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;

import java.util.ArrayList;
import java.util.List;

public class PlanNumberSelector {
    private PlanNumberSelector() {
    }

    public static List<Integer> getRedNumbers(List<PlanNumber> planNumbers) {
        // Red selection tests color only, so it includes dan and non-dan red numbers alike.
        return filterNumbers(planNumbers, PlanNumberPredicates.redPredicate());
    }

    public static List<Integer> getBlueNumbers(List<PlanNumber> planNumbers) {
        return filterNumbers(planNumbers, PlanNumberPredicates.bluePredicate());
    }

    public static List<Integer> getRedNumbers(Plan plan) {
        // Throws NullPointerException for a null plan; a plan whose number list is null fails the
        // same way in filterNumbers.
        Preconditions.checkNotNull(plan);
        return getRedNumbers(plan.getPlanNumbers());
    }

    public static List<Integer> getBlueNumbers(Plan plan) {
        Preconditions.checkNotNull(plan);
        return getBlueNumbers(plan.getPlanNumbers());
    }


    public static List<Integer> getDanNumbers(List<PlanNumber> planNumbers) {
        return filterNumbers(planNumbers, PlanNumberPredicates.danPredicate());
    }

    public static List<Integer> getDragNumbers(List<PlanNumber> planNumbers) {
        return filterNumbers(planNumbers, PlanNumberPredicates.dragPredicate());
    }

    private static List<Integer> filterNumbers(List<PlanNumber> planNumbers, Predicate<PlanNumber> predicate) {
        Preconditions.checkNotNull(planNumbers);
        // Filtering and then mapping keeps input order, and copyInto fills a new ArrayList that
        // the caller may change without touching the plan.
        return FluentIterable.from(planNumbers)
                .filter(predicate)
                .transform(new PlanNumberToNumber())
                .copyInto(new ArrayList<Integer>());
    }
}
