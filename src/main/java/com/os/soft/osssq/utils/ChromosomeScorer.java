/*
 * Scores lottery picks by splitting each pick into every combination of its red numbers. Each
 * combination is rated against a statistical standard and the latest draw. The best rating for
 * each metric is then blended with geno-model capacities for the picked numbers. scorePlan and
 * scoreChromosome turn their input into number lists and hand off to scoreWithDan (dan plus drag)
 * or scoreNumbers (plain picks). Both fetch the standard, the last draw and the model, and share
 * evaluateCombination, arctanScore and roundTo. The public scoring methods are static
 * synchronized, so they serialize on the class lock, and scorePlan re-enters that lock through its
 * callees.
 */
package com.os.soft.osssq.utils;

import app.config2.LotteryEnums;
import app.common2.StringUtils;

import com.os.soft.osssq.business.BlueBall;
import com.os.soft.osssq.business.Chromosome;
import com.os.soft.osssq.business.ChromosomePool;
import com.os.soft.osssq.business.ChromosomeStandard;
import com.os.soft.osssq.business.DrawnDataRepository;
import com.os.soft.osssq.business.GenoModel;
import com.os.soft.osssq.business.GenoStore;
import com.os.soft.osssq.business.RedGeno;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnNumber;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ChromosomeScorer {
    /**
     * 胆拖号码评分
     *
     * @param dan         胆码
     * @param drag        拖码
     * @param sum         总码数
     * @param blueNumbers 蓝球
     * @return 评分
     */
    public synchronized static double scoreWithDan(List<Integer> dan, List<Integer> drag, int sum, Integer[] blueNumbers) {
        double totalScore = 0;
        if (dan == null || dan.size() < 0 || drag == null || drag.size() < 0) {
            return totalScore;
        }
        // Needs at least one dan, two drag and seven red numbers in total; smaller picks score 0.
        if (dan.size() < 1 || drag.size() < 2 || (dan.size() + drag.size()) < 7) {
            return totalScore;
        }
        if (blueNumbers == null || blueNumbers.length <= 0) {
            return totalScore;
        }
        // These sorts work in place, so the caller's lists and blue array come back reordered.
        Collections.sort(dan);
        Collections.sort(drag);
        Arrays.sort(blueNumbers);
        // Takes the standard from the evolved population when one can be built; otherwise a fresh
        // standard is filled by initialOriginData.
        final ChromosomePool pool = ForecastEvolveUtils.buildPopulation();
        ChromosomeStandard standard;
        if (pool == null) {
            standard = new ChromosomeStandard();
            standard.initialOriginData();
        } else {
            standard = pool.getStandard();
        }
        final Chromosome last = loadLastDraw();
        // Keeps the highest rating for each metric separately over all combinations, so different
        // metrics may come from different combinations.
        final ChromosomeStandard maxScore = new ChromosomeStandard();
        // Null when drag has fewer numbers than sum minus the dan count, in which case nothing is
        // scored; e.g. dan 2, drag 5 and sum 6 give C(5,4) = 5 combinations.
        List<ArrayList<Integer>> combines = buildCombinations(dan.toArray(new Integer[0]), drag.toArray(new Integer[0]), sum);
        if (combines != null) {
            for (ArrayList<Integer> combine : combines) {
                // Dan numbers come before drag numbers, so each combination is re-sorted before
                // evaluateCombination, which counts gaps between neighbors.
                Collections.sort(combine);
                ChromosomeStandard ballScore = evaluateCombination(combine.toArray(new Integer[0]), standard, last);
                maxScore.setAverage(Math.max(maxScore.getAverage(), ballScore.getAverage()));
                maxScore.setContinuous(Math.max(maxScore.getContinuous(), ballScore.getContinuous()));
                maxScore.setInterval(Math.max(maxScore.getInterval(), ballScore.getInterval()));
                maxScore.setMinusOne(Math.max(maxScore.getMinusOne(), ballScore.getMinusOne()));
                maxScore.setOddCount(Math.max(maxScore.getOddCount(), ballScore.getOddCount()));
                maxScore.setRepeatLast(Math.max(maxScore.getRepeatLast(), ballScore.getRepeatLast()));
                maxScore.setSpan(Math.max(maxScore.getSpan(), ballScore.getSpan()));
                maxScore.setSum(Math.max(maxScore.getSum(), ballScore.getSum()));
            }
        }
        // Weighted mean of the eight best ratings. The weights are 1/16 for each of average,
        // interval, minus-one and odd count, 2/8 for each of continuous and span, and 1/8 for each
        // of repeat-last and sum. They add up to 1, so ratings of 100 each give 100.
        float normalScore = 1.0f * maxScore.getAverage() / 16
                + 2.0f * maxScore.getContinuous() / 8
                + 1.0f * maxScore.getInterval() / 16
                + 1.0f * maxScore.getMinusOne() / 16
                + 1.0f * maxScore.getOddCount() / 16
                + 1.0f * maxScore.getRepeatLast() / 8
                + 2.0f * maxScore.getSpan() / 8
                + 1.0f * maxScore.getSum() / 8;
        // Falls back to the default geno model when none is stored.
        GenoModel model = GenoStore.getGenoModel();
        if (model == null) {
            model = ForecastEvolveUtils.defaultGenoModel();
        }
        float cachedBest = 0f;
        for (Integer blueNumber : blueNumbers) {
            cachedBest = Math.max(cachedBest, model.getCapacity(LotteryEnums.ColorType.Blue.getCode(), blueNumber));
        }
        // Distance of the best blue capacity from 1, divided by the number of blue picks; e.g.
        // best 0.5 with two blues gives 0.25 and arctanScore about 84.40.
        float blueMinusOne = Math.abs(1 - cachedBest) / blueNumbers.length;
        float arctanScoreBlue = arctanScore(blueMinusOne);
        cachedBest = 0f;
        // The red best covers both dan and drag numbers, and the divisor below is their combined
        // count.
        for (Integer dNumber : dan) {
            cachedBest = Math.max(cachedBest, model.getCapacity(LotteryEnums.ColorType.Red.getCode(), dNumber));
        }
        for (Integer dNumber : drag) {
            cachedBest = Math.max(cachedBest, model.getCapacity(LotteryEnums.ColorType.Red.getCode(), dNumber));
        }
        float zeroMinusOne = Math.abs(1 - cachedBest) / (dan.size() + drag.size());
        float arctanScoreRed = arctanScore(zeroMinusOne);
        // The blend weights 0.1026, 0.0824 and 0.815 add up to 1, so the blend is at most 100 when
        // each input is.
        float realScore = arctanScoreRed * 0.1026f + 0.0824f * arctanScoreBlue + 0.815f * normalScore;
        // apply a small penalty
        realScore *= 0.915f;
        // After the 0.915 factor the top value is 91.5. The result is rounded to two decimals half
        // up and never falls below 42.19; e.g. 40.004 becomes 42.19 and 80.456 becomes 80.46.
        totalScore = Math.max((float) roundTo(realScore, 2, BigDecimal.ROUND_HALF_UP), 42.19f);
        return totalScore;
    }

    /**
     * 把胆码与从拖码中选出的号码组合
     *
     * @param dan   胆码
     * @param drag  拖码
     * @param count 每个组合的号码总数
     * @return 结果，拖码数量不足时为null
     */
    public static ArrayList<ArrayList<Integer>> buildCombinations(Integer[] dan, Integer[] drag, int count) {
        ArrayList<ArrayList<Integer>> ret = null;
        // Count still needed from drag. When dan alone fills count this is zero or negative,
        // enumerateCombinations returns nothing and the result is an empty list.
        int left = count - dan.length;
        if (drag.length >= left) {
            ret = new ArrayList<ArrayList<Integer>>();
            List<Object[]> combines = enumerateCombinations(drag, left);//从drag里面取出所有组合
            for (Object[] combine : combines) {
                ArrayList<Integer> temp = new ArrayList<Integer>();
                // Every combination lists all dan numbers in their given order, followed by the
                // chosen drag numbers.
                for (Integer dNumber : dan) {
                    temp.add(dNumber);
                }
                for (Object aCombine : combine) {
                    temp.add((Integer) aCombine);
                }
                ret.add(temp);
            }
        }
        return ret;
    }

    /**
     * 列出从数组中取M个元素的所有组合
     *
     * @param array 原始数组
     * @param size  挑选的个数
     * @return 所有组合
     */
    private static List<Object[]> enumerateCombinations(Object[] array, int size) {
        List<Object[]> assemble = new ArrayList<Object[]>();
        // Empty or null input, too few elements or a non-positive size yield an empty list.
        if (array == null || array.length == 0 || array.length < size || size <= 0) {
            return assemble;
        }
        // When every element must be taken, the input array itself is added as the single
        // combination.
        if (array.length == size) {
            assemble.add(array);
        } else if (size == 1) {
            for (Object o : array) {
                List<Object> ret = new ArrayList<>();
                ret.add(o);
                assemble.add(ret.toArray());
            }
        } else {
            // Splits the work into combinations without the first element and combinations that
            // include it; e.g. [1,2,3] with size 2 gives [2,3] first, then [1,2] and [1,3].
            List<Object> popped = new ArrayList<>();
            for (int i = 1; i < array.length; i++) {
                popped.add(array[i]);
            }
            Object[] retain = popped.toArray();
            assemble.addAll(enumerateCombinations(retain, size));
            Object head = array[0];
            List<Object[]> enumComb = enumerateCombinations(retain, size - 1);
            for (Object[] sub : enumComb) {
                List<Object> merge = new ArrayList<>();
                merge.add(head);
                for (int i = 0; i < sub.length; i++) {
                    merge.add(sub[i]);
                }
                assemble.add(merge.toArray());
            }
        }
        return assemble;
    }

    /**
     * 从原始数据中随机取出几个不同的值
     *
     * @param data  原始数据
     * @param count 取出的个数
     * @return 取出的值
     */
    public static ArrayList<Integer> pickRandomDistinct(Integer[] data, int count) {
        ArrayList<Integer> ret = new ArrayList<Integer>(count);
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            // Redraws until a value not yet picked comes up. count must not exceed the number of
            // distinct values in data, or the loop never ends, and an empty data array makes
            // nextInt throw.
            int nextRand = data[random.nextInt(data.length)];
            while (ret.contains(nextRand)) {
                nextRand = data[random.nextInt(data.length)];
            }
            ret.add(nextRand);
        }
        return ret;
    }

    /**
     * 为方案打分
     *
     * @param plan 方案
     * @return 评分
     */
    public synchronized static float scorePlan(Plan plan) {
        List<PlanNumber> numbers = plan.getPlanNumbers();
        List<Integer> blueNumbers = new ArrayList<>();
        List<Integer> redNumbers = new ArrayList<>();
        List<Integer> danNumbers = new ArrayList<>();
        if (numbers != null && numbers.size() > 0) {
            // Red numbers flagged dan go to the dan list and other red numbers to the second list;
            // numbers of any other color are skipped.
            for (PlanNumber number : numbers) {
                if (number.getColor() == LotteryEnums.ColorType.Blue) {
                    blueNumbers.add(number.getNumber());
                } else if (number.getColor() == LotteryEnums.ColorType.Red) {
                    if (number.getIsDan()) {
                        danNumbers.add(number.getNumber());
                    } else {
                        redNumbers.add(number.getNumber());
                    }
                }
            }
        }
        // Any dan number switches to dan-drag scoring with six-red combinations; otherwise all
        // reds and blues are scored as a plain pick.
        if (danNumbers.size() > 0) {//拖胆
            return (float) scoreWithDan(danNumbers, redNumbers, 6, blueNumbers.toArray(new Integer[0]));
        } else {
            return scoreNumbers(redNumbers.toArray(new Integer[0]), blueNumbers.toArray(new Integer[0]));
        }
    }

    /**
     * Scores a chromosome's red genes and its blue ball, if any, as a plain pick; a missing blue
     * ball leaves the blue array empty, so scoreNumbers returns 0.
     */
    public synchronized static float scoreChromosome(Chromosome chromosome) {
        BlueBall blueBall = chromosome.getBlueBall();
        List<RedGeno> redBalls = chromosome.getRedBalls();
        List<Integer> blueNumbers = new ArrayList<>();
        List<Integer> redNumbers = new ArrayList<>();
        if (redBalls != null && redBalls.size() > 0) {
            for (RedGeno redBall : redBalls) {
                redNumbers.add(redBall.getNumber());
            }
        }
        if (blueBall != null) {
            blueNumbers.add(blueBall.getNumber());
        }
        return scoreNumbers(redNumbers.toArray(new Integer[0]), blueNumbers.toArray(new Integer[0]));
    }

    /**
     * Plain-pick counterpart of scoreWithDan: needs at least six red and one blue number,
     * otherwise returns 0.
     */
    public synchronized static float scoreNumbers(Integer[] redNumbers, Integer[] blueNumbers) {
        float ret;
        if (StringUtils.isAnyEmpty(redNumbers, blueNumbers)) {
            ret = 0f;
        } else if (redNumbers.length < 6 || blueNumbers.length < 1) {
            ret = 0f;
        } else {
            // In-place sorts reorder the caller's arrays, and sorted reds make every combination
            // below ascending.
            Arrays.sort(redNumbers);
            Arrays.sort(blueNumbers);
            ChromosomePool pool = ForecastEvolveUtils.buildPopulation();
            ChromosomeStandard standard;
            if (pool == null) {
                standard = new ChromosomeStandard();
                standard.initialOriginData();
            } else {
                standard = pool.getStandard();
            }
            Chromosome last = loadLastDraw();
            ChromosomeStandard bestScore = new ChromosomeStandard();
            int redCount = 6;
            // One buffer is reused for every combination, so evaluateCombination must finish
            // reading it before the next iteration overwrites it.
            Integer[] combine = new Integer[redCount];
            // Six nested index loops list each 6-of-n choice once with idx1 < idx2 < … < idx6,
            // each bounded so enough positions remain; n = 7 gives the 7 combinations that each
            // skip one number.
            for (int idx1 = 0; idx1 <= redNumbers.length - redCount; idx1++) {
                for (int idx2 = idx1 + 1; idx2 <= redNumbers.length - redCount + 1; idx2++) {
                    for (int idx3 = idx2 + 1; idx3 <= redNumbers.length - redCount + 2; idx3++) {
                        for (int idx4 = idx3 + 1; idx4 <= redNumbers.length - redCount + 3; idx4++) {
                            for (int idx5 = idx4 + 1; idx5 <= redNumbers.length - redCount + 4; idx5++) {
                                for (int idx6 = idx5 + 1; idx6 <= redNumbers.length - redCount + 5; idx6++) {
                                    combine[0] = redNumbers[idx1];
                                    combine[1] = redNumbers[idx2];
                                    combine[2] = redNumbers[idx3];
                                    combine[3] = redNumbers[idx4];
                                    combine[4] = redNumbers[idx5];
                                    combine[5] = redNumbers[idx6];
                                    //score this combination
                                    ChromosomeStandard ballScore = evaluateCombination(combine, standard, last);
                                    bestScore.setAverage(Math.max(bestScore.getAverage(), ballScore.getAverage()));
                                    bestScore.setContinuous(Math.max(bestScore.getContinuous(), ballScore.getContinuous()));
                                    bestScore.setInterval(Math.max(bestScore.getInterval(), ballScore.getInterval()));
                                    bestScore.setMinusOne(Math.max(bestScore.getMinusOne(), ballScore.getMinusOne()));
                                    bestScore.setOddCount(Math.max(bestScore.getOddCount(), ballScore.getOddCount()));
                                    bestScore.setRepeatLast(Math.max(bestScore.getRepeatLast(), ballScore.getRepeatLast()));
                                    bestScore.setSpan(Math.max(bestScore.getSpan(), ballScore.getSpan()));
                                    bestScore.setSum(Math.max(bestScore.getSum(), ballScore.getSum()));
                                }
                            }
                        }
                    }
                }
            }
            float normalScore = 1.0f * bestScore.getAverage() / 16
                    + 2.0f * bestScore.getContinuous() / 8
                    + 1.0f * bestScore.getInterval() / 16
                    + 1.0f * bestScore.getMinusOne() / 16
                    + 1.0f * bestScore.getOddCount() / 16
                    + 1.0f * bestScore.getRepeatLast() / 8
                    + 2.0f * bestScore.getSpan() / 8
                    + 1.0f * bestScore.getSum() / 8;
            float cachedBest = 0f;
            GenoModel model = GenoStore.getGenoModel();
            if (model == null) {
                model = ForecastEvolveUtils.defaultGenoModel();
            }
            for (Integer bNumber : blueNumbers) {
                cachedBest = Math.max(cachedBest, model.getCapacity(LotteryEnums.ColorType.Blue.getCode(), bNumber));
            }
            float blueMinusOne = Math.abs(1 - cachedBest) / blueNumbers.length;
            float arctanScoreBlue = arctanScore(blueMinusOne);
            cachedBest = 0f;
            for (Integer rNumber : redNumbers) {
                cachedBest = Math.max(cachedBest, model.getCapacity(LotteryEnums.ColorType.Red.getCode(), rNumber));
            }
            // Divides by all picked reds, where scoreWithDan divides by dan plus drag.
            float zeroMinusOne = Math.abs(1 - cachedBest) / redNumbers.length;
            float arctanScoreRed = arctanScore(zeroMinusOne);
            float realScore = arctanScoreRed * 0.1026f + 0.0824f * arctanScoreBlue + 0.815f * normalScore;
            // apply a small penalty
            realScore *= 0.915f;
            ret = Math.max((float) roundTo(realScore, 2, BigDecimal.ROUND_HALF_UP), 42.19f);
        }
        return ret;
    }

    /**
     * Builds a chromosome from the latest drawn data by copying its issue and splitting its
     * numbers by color; with no draw the chromosome is left empty.
     */
    private static Chromosome loadLastDraw() {
        DrawnData last = DrawnDataRepository.loadLatest();
        Chromosome chromosome = new Chromosome();
        if (last != null) {
            chromosome.setIssue(last.getIssue());
            List<DrawnNumber> numbers = last.getNumbers();
            if (numbers != null && numbers.size() > 0) {
                for (DrawnNumber number : numbers) {
                    if (number.getColor() == LotteryEnums.ColorType.Red) {
                        chromosome.addRedBall(number.getNumber());
                    } else if (number.getColor() == LotteryEnums.ColorType.Blue) {
                        chromosome.addBlueBall(number.getNumber());
                    }
                }
            }
        }
        return chromosome;
    }

    /**
     * 反正切函数计分
     *
     * @param d 差值，等于实际值与标准的差距除以标准，为格式化值
     * @return 得分
     */
    private static float arctanScore(float d) {
        // Computes (π/2 − atan d)/(π/2)·100: d = 0 gives 100, d = 1 gives 50, and larger d tends
        // toward 0; callers pass values built from Math.abs.
        return (float) ((float) (Math.PI / 2 - Math.atan(d)) / (Math.PI / 2) * 100);
    }

    /**
     * 数字截位
     *
     * @param d            原始数据
     * @param scale        小数位数
     * @param roundingMode 舍入模式，见BigDecimal中的常量
     * @return 舍入后的值
     */
    private static double roundTo(double d, int scale, int roundingMode) {
        // new BigDecimal(double) keeps the double's exact binary value, so the rounding mode
        // applies to that value rather than to its printed decimal form.
        return new BigDecimal(d).setScale(scale, roundingMode).doubleValue();
    }

    /**
     * Rates one ascending red combination on eight metrics, each as arctanScore of its relative
     * distance from the matching standard value.
     */
    private static ChromosomeStandard evaluateCombination(Integer[] combine, ChromosomeStandard standard, Chromosome last) {
        ChromosomeStandard ret = new ChromosomeStandard();
        List<RedGeno> geno = last.getRedBalls();
        // Running counters: lastMin starts at 34 and lastMax at 0 so the first number sets both,
        // and lastValue starts at 0.
        int lastContinuous = 0, lastInterval = 0, lastRepeatLast = 0,
                lastMinusOne = 0, lastOddCount = 0, lastMax = 0, lastMin = 34, lastSum = 0,
                lastValue = 0;
        for (int i = 0; i < combine.length; i++) {
            int comb = combine[i];
            lastSum += comb;
            // Gap checks compare with the previous number; because lastValue starts at 0, a
            // leading 1 counts as continuous and a leading 2 as an interval.
            lastContinuous = comb - lastValue == 1 ? (lastContinuous + 1) : lastContinuous;
            lastInterval = (comb - lastValue) == 2 ? (lastInterval + 1) : lastInterval;
            // Minus-one counts last-draw reds exactly one above this number; repeat-last counts
            // last-draw reds equal to it.
            for (RedGeno redGeno : geno) {
                if (redGeno.getNumber() - comb == 1) {
                    lastMinusOne++;
                }
                if (redGeno.getNumber() == comb) {
                    lastRepeatLast++;
                }
            }
            if (comb % 2 == 1) {
                lastOddCount++;
            }
            lastMax = Math.max(comb, lastMax);
            lastMin = Math.min(comb, lastMin);
            lastValue = comb;
        }
        float stdAvg = standard.getAverage();
        // Average compares the combination's mean, not its sum, with the standard average.
        ret.setAverage(arctanScore(Math.abs(1.0f * lastSum / combine.length - stdAvg) / stdAvg));

        float stdContinuous = standard.getContinuous();
        ret.setContinuous(arctanScore(Math.abs(lastContinuous - stdContinuous) / stdContinuous));

        float stdInterval = standard.getInterval();
        ret.setInterval(arctanScore(Math.abs(lastInterval - stdInterval) / stdInterval));

        float stdMinusOne = standard.getMinusOne();
        ret.setMinusOne(arctanScore(Math.abs(lastMinusOne - stdMinusOne) / stdMinusOne));

        float stdOddCount = standard.getOddCount();
        ret.setOddCount(arctanScore(Math.abs(lastOddCount - stdOddCount) / stdOddCount));

        float stdRepeatLast = standard.getRepeatLast();
        ret.setRepeatLast(arctanScore(Math.abs(lastRepeatLast - stdRepeatLast) / stdRepeatLast));

        float stdSpan = standard.getSpan();
        // Span is the largest minus the smallest number in the combination.
        ret.setSpan(arctanScore(Math.abs(lastMax - lastMin - stdSpan) / stdSpan));

        float stdSum = standard.getSum();
        // Example: a combination sum of 120 against a standard sum of 100 gives 20/100 = 0.2 and a
        // rating of about 87.43.
        ret.setSum(arctanScore(Math.abs(lastSum - stdSum) / stdSum));
        return ret;
    }
}
