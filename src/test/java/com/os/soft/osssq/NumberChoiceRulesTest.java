/*
 * Plain rule checks run under Robolectric, with no screens or server. They cover the
 * rotation-matrix calculator's coverage guarantee, the bet counts of dan tuo and multiple plans,
 * and the score parts of one red set.
 */
package com.os.soft.osssq;

import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.PlanNumberConverters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config2.LotteryEnums.ColorType;
import matrix.Calculator;
import model.RotationMatrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the number choice rests on. */
@RunWith(RobolectricTestRunner.class)
public class NumberChoiceRulesTest {

    @Test
    public void rotationMatrixCoversEveryHitOfItsType() {
        int[] reds = {3, 7, 9, 12, 15, 18, 22, 25, 28, 31};
        List<List<Integer>> plans = Calculator.calculate(reds, 5, 4);
        // Fewer than 210 plans, which is C(10,6), the number of all six-red plans from ten, so the
        // matrix really reduces them. It also gives more than one plan.
        assertTrue(plans.size() > 1 && plans.size() < 210);
        List<Integer> all = new ArrayList<>();
        for (int r : reds) {
            all.add(r);
        }
        for (List<Integer> plan : plans) {
            assertEquals(6, plan.size());
            assertTrue(all.containsAll(plan));
        }
        // every 5 of the 10 drawn: some plan holds at least 4 of them
        for (int mask = 0; mask < 1 << 10; mask++) {
            if (Integer.bitCount(mask) != 5) {
                continue;
            }
            int best = 0;
            for (List<Integer> plan : plans) {
                int shared = 0;
                for (int i = 0; i < 10; i++) {
                    if ((mask >> i & 1) == 1 && plan.contains(reds[i])) {
                        shared++;
                    }
                }
                best = Math.max(best, shared);
            }
            assertTrue(best >= 4);
        }
        int[] twenty = new int[20];
        for (int i = 0; i < 20; i++) {
            twenty[i] = i + 1;
        }
        // Twenty reds with type 6 and 5 must stay within the calculator's plan cap.
        assertTrue(Calculator.calculate(twenty, 6, 5).size() <= Calculator.MAX_PLANS);
        // Exactly six reds can form only one plan, and typesFor offers no type for six reds but
        // four for eight.
        assertEquals(1, Calculator.calculate(new int[]{1, 2, 3, 4, 5, 6}, 5, 4).size());
        assertTrue(RotationMatrix.typesFor(6).isEmpty());
        assertEquals(4, RotationMatrix.typesFor(8).size());
    }

    @Test
    public void danTuoAndMultipleBetCounts() {
        List<Integer> dan = Arrays.asList(1, 2);
        List<Integer> tuo = Arrays.asList(3, 4, 5, 6, 7);
        List<Integer> blue = Arrays.asList(1, 2, 3);
        assertEquals(15, LotteryPlanUtils.countCombinations(dan, tuo, blue)); // 3 x C(5,4)
        assertEquals(0, LotteryPlanUtils.countCombinations(Arrays.asList(1), tuo, blue)); // 6 reds: no dan tuo
        List<PlanNumber> numbers = new ArrayList<>();
        for (int d : dan) {
            // The reds and blues are built with the app's own mapper, with dan flagged afterwards.
            // countBets must reach the same 15 from PlanNumbers that countCombinations gave from
            // plain lists.
            PlanNumber n = PlanNumberConverters.coloredMapper(ColorType.Red).apply(d);
            n.setIsDan(true);
            numbers.add(n);
        }
        for (int t : tuo) {
            numbers.add(PlanNumberConverters.coloredMapper(ColorType.Red).apply(t));
        }
        for (int b : blue) {
            numbers.add(PlanNumberConverters.coloredMapper(ColorType.Blue).apply(b));
        }
        assertEquals(15, LotteryPlanUtils.countBets(numbers));
        assertEquals(56, LotteryPlanUtils.countFuShiBets(8, 2)); // 2 x C(8,6)
        // Five reds cannot fill a six-red bet, so the count is 0 whatever the number of blues.
        assertEquals(0, LotteryPlanUtils.countFuShiBets(5, 3));
    }

    @Test
    public void scorePartsOfAPlan() {
        Integer[] reds = {1, 2, 3, 10, 20, 33};
        // Worked values: the sum is 1+2+3+10+20+33=69 and the average is 69/6=11.5. The range is
        // 33-1=32, and the odd numbers are 1, 3 and 33. The adjacent gaps 1, 1, 7, 10 and 13 give
        // two consecutive pairs and none that are two apart. Of the 15 pairwise differences only 1
        // repeats, leaving 14 distinct.
        assertEquals(69f, LotteryPlanUtils.sum(reds), 0f);
        assertEquals(11.5f, LotteryPlanUtils.average(reds), 0f);
        assertEquals(32f, LotteryPlanUtils.range(reds), 0f);
        assertEquals(3f, LotteryPlanUtils.countOdd(reds), 0f);
        assertEquals(2f, LotteryPlanUtils.countConsecutivePairs(reds), 0f);
        assertEquals(0f, LotteryPlanUtils.countGapTwoPairs(reds), 0f);
        assertEquals(9f, LotteryPlanUtils.distinctGapExcess(reds), 0f); // 14 distinct gaps - 5
    }
}
