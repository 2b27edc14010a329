/*
 * Holds historical Chromosome records and picks one that fits a filter and a ChromosomeStandard.
 * applyFilter narrows a candidate list through each ForecastFilterDetail in turn, either by a sum
 * or score comparison or by a two-number ratio pattern, and passes two or more survivors to
 * selectBest. selectBest measures each candidate's squared distance from the standard and picks
 * the one whose distance is nearest the current chromosome's. currentChromosome is static, so
 * every pool shares it. dirty is set by addChromosome and cleared by selectBest, and it decides
 * when the cached issue bounds are rescanned.
 */
package com.os.soft.osssq.business;

import android.util.Log;

import app.config2.LotteryEnums;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastFilterDetail;
import com.os.soft.osssq.utils.ChromosomeScorer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 染色体缓存
 */
public class ChromosomePool {

    // 入选标准
    private ChromosomeStandard standard = null;

    // 历史数据
    private ArrayList<Chromosome> chromosomes = new ArrayList<Chromosome>();

    // 基因模型
    private GenoModel genoModel = null;

    // 是否有过刷新
    private boolean dirty = false;

    // 最小期号
    private int minIssue = Integer.MAX_VALUE;

    // 最大期号
    private int maxIssue = 0;

    // 当前需要过滤的染色体
    private static Chromosome currentChromosome = null;

    public ChromosomePool() {

    }

    /**
     * Replaces the shared current chromosome for every pool, not just this one.
     */
    public ChromosomePool(Chromosome chromosome) {
        currentChromosome = chromosome;
    }

    public void setGenoModel(GenoModel model) {
        this.genoModel = model;
    }

    public GenoModel getGenoModel() {
        return this.genoModel;
    }

    // 获取任意的染色体
    public Chromosome randomChromosome() {

        Chromosome result = null;

        // An empty pool gives null; otherwise each record is equally likely.
        if (chromosomes.size() > 0) {
            int index = new Random().nextInt(chromosomes.size());
            result = chromosomes.get(index);
        }

        return result;
    }

    public int getMaxIssue() {

        // Rescans while dirty or before any issue has been found. The scan only raises the cached
        // value and never clears dirty, so every call made while dirty scans again.
        if (maxIssue != 0 && !dirty) {
            return maxIssue;
        }

        for (Chromosome temp : chromosomes) {
            if (temp.getIssue() > maxIssue) {
                maxIssue = temp.getIssue();
            }
        }

        return maxIssue;
    }

    public int getMinIssue() {

        // Mirrors getMaxIssue; an empty pool keeps returning Integer.MAX_VALUE.
        if (minIssue != Integer.MAX_VALUE && !dirty) {
            return minIssue;
        }

        for (Chromosome temp : chromosomes) {
            if (temp.getIssue() < minIssue) {
                minIssue = temp.getIssue();
            }
        }

        return minIssue;
    }

    /**
     * A linear scan that returns the first record with that issue, or null.
     */
    public Chromosome getChromosomeByIssue(int issue) {

        Chromosome returnValue = null;

        for (Chromosome temp : chromosomes) {
            if (temp.getIssue() == issue) {
                returnValue = temp;
                break;
            }
        }

        return returnValue;
    }

    // 最近一期的染色体
    public Chromosome getLatest() {
        // On an empty pool, getMaxIssue gives 0 and the lookup finds nothing, so the result is
        // null.
        return getChromosomeByIssue(getMaxIssue());
    }

    public void addChromosome(Chromosome chromosome) {
        // Only this method takes the lock; the reading methods iterate without it. Invalid records
        // are dropped, yet dirty is still set.
        synchronized (chromosomes) {
            if (chromosome.isValid()) {
                chromosomes.add(chromosome);
            }
            dirty = true;
        }
    }

    public Chromosome getCurrentChromosome() {
        // Created lazily and shared through the static field, so selectBest always has something
        // to measure against.
        if (currentChromosome == null) {
            currentChromosome = new Chromosome();
        }
        return currentChromosome;
    }

    // 设置最后到编辑的染色体
    public void setCurrentChromosome(Chromosome chromosome) {
        currentChromosome = chromosome;
    }

    // 依据过滤条件过滤数据
    public Chromosome applyFilter(ArrayList<Chromosome> chromosomeList,
            ForecastFilter filter) {
        // details must not be empty: with no details, failList is still null when its size is read
        // below.
        List<ForecastFilterDetail> details = filter.getForecastFilterDetails();

        ArrayList<Chromosome> failList = null;

        for (int i = 0; i < details.size(); i++) {

            ForecastFilterDetail temp = details.get(i);

            LotteryEnums.BetType left = temp.getLeft();
            String right = temp.getRight();

            // The first condition reads the caller's list; the filters build new lists, so the
            // argument itself is not modified.
            if (i == 0) {
                failList = chromosomeList;
            }
            // HeZhi and PingFen compare numbers using the detail's operator; every other bet type
            // is matched as an a:b pattern.
            if (left == LotteryEnums.BetType.HeZhi) {
            	failList = filterBySumOrScore(failList, right, left, temp.getOpeartor());
            } else if (left == LotteryEnums.BetType.PingFen) {
            	failList = filterBySumOrScore(failList, right, left, temp.getOpeartor());
            } else {
            	failList = filterByPattern(failList, right, left);
            }

            // An empty list cannot grow in later filters, so checking stops.
            if (failList.size() == 0) {
                break;
            }
        }

        // Example: from ten candidates, a HeZhi GreaterThan 100 filter keeps four and a JiOuBi 3:3
        // filter keeps one. That one is returned without ChromosomeScorer setting its score, which
        // selectBest would have done.
        if (failList.size() == 1) {
            Chromosome chromosome = failList.get(0);
            return chromosome;
        }

        // Only two or more survivors go to selectBest. A single survivor is returned as is, and
        // zero survivors yield a new Chromosome().
        return failList.size() != 0 && failList.size() > 1 ? selectBest(failList) : new Chromosome();
    }

    /**
     * 依绝对值评分过滤数据
     */
    private ArrayList<Chromosome> filterBySumOrScore(ArrayList<Chromosome> dataList, String right,
                                                     LotteryEnums.BetType left, LotteryEnums.FilterOperator operator) {

        ArrayList<Chromosome> result = null;

        // A null right keeps nothing. right is parsed on every comparison, with Integer.valueOf
        // for HeZhi and Float.valueOf for PingFen, so a non-numeric value throws
        // NumberFormatException as soon as a candidate is checked.
        if (right == null) {
            result = new ArrayList<Chromosome>();
        } else {
            result = new ArrayList<Chromosome>();

            // 通过计算，确定应有的集合

            if (dataList != null && dataList.size() > 0) {
                for (Chromosome temp : dataList) {
                    switch (left) {
                        case HeZhi:
                            float shzv = temp.getSum();
                            // A negative sum is skipped under every operator.
                            if (shzv < 0) {
                                break;
                            }
                            switch (operator) {
                                case GreaterThan:
                                    // The sum is truncated to int first: 100.7 against GreaterThan
                                    // 100 compares 100 > 100, so the candidate is dropped.
                                    if ((int) shzv > Integer.valueOf(right)) {
                                        result.add(temp);
                                    }
                                    break;
                                case LessThan:
                                    if ((int) shzv < Integer.valueOf(right)) {
                                        result.add(temp);
                                    }
                                    break;
                                case Equal:
                                    if ((int) shzv == Integer.valueOf(right)) {
                                        result.add(temp);
                                    }
                                    break;
                                case LessThanEqual:
                                    if ((int) shzv <= Integer.valueOf(right)) {
                                        result.add(temp);
                                    }
                                    break;
                                case GreaterThanEqual:
                                    if ((int) shzv >= Integer.valueOf(right)) {
                                        result.add(temp);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case PingFen:
                            float pfv = temp.getSrore();
                            if (pfv < 0) {
                                break;
                            }
                            // PingFen keeps scores strictly above right whatever the operator;
                            // negative scores are skipped.
                            if (pfv > Float.valueOf(right)) {
                                result.add(temp);
                            }
                            Log.i("AAA","评分条件"+pfv);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * 依组合占比过滤数据
     */
    private ArrayList<Chromosome> filterByPattern(ArrayList<Chromosome> dataList, String right,
            LotteryEnums.BetType left) {

        ArrayList<Chromosome> result = null;

        // A null right keeps nothing; otherwise a candidate stays only when both numbers of its
        // built pattern equal those in right.
        if (right == null) {
            result = new ArrayList<Chromosome>();
        } else {
            result = new ArrayList<Chromosome>();

            // 通过计算，确定应有的集合

            if (dataList != null && dataList.size() > 0) {
                for (Chromosome temp : dataList) {
                    if (matchPattern(buildPattern(temp, left), right)) {
                        result.add(temp);
                    }
                }
            }
        }

        return result;
    }

    /**
     * 构造过滤表达式 规则 2:3
     */
    private String buildPattern(Chromosome chromosome, LotteryEnums.BetType left) {

        String expression = null;

        if (chromosome == null) {
            expression = "";
        } else {

            int a = -1;
            int b = 0;

            // For prime, odd and big counts, the second number is 6 minus the first, floored at 0:
            // three odd numbers give 3:3. For the 012 and three-area counts, the first two array
            // entries are used and any later entry is not compared.
            switch (left) {
                case ZhiHeBi:
                    a = chromosome.getPrimeCount();
                    b = (6 - a) >= 0 ? (6 - a) : 0;
                    break;
                case JiOuBi:
                    a = chromosome.getOddCount();
                    b = (6 - a) >= 0 ? (6 - a) : 0;
                    break;
                case DaXiaoBi:
                    a = chromosome.getBigCount();
                    b = (6 - a) >= 0 ? (6 - a) : 0;
                    break;
                case $012Bi:
                    int[] r012 = chromosome.get012Count();
                    a = r012[0];
                    b = r012[1];
                    break;
                case SanQuBi:
                    int[] r3q = chromosome.getThreeAreaCount();
                    a = r3q[0];
                    b = r3q[1];
                    break;
                default:
                    // Any other bet type yields -1:-1.
                    b = -1;
                    break;
            }

            expression = a + ":" + b;
        }

        return expression;
    }

    /**
     * 判断表达式是否与过滤条件一致
     */
    private boolean matchPattern(String left, String right) {

        boolean result = false;

        if (left != null && right != null) {
            // Both sides are split on ':' and their first two parts are compared as integers, so a
            // criterion of 03:3 matches 3:3 and a third part in right is ignored. right needs at
            // least two parts, and a part that is not an integer throws NumberFormatException.
            String[] values = left.split(":");
            String[] criterias = right.split(":");

            String instantLeftWeightString = criterias[0] == null ? "-1" : criterias[0];
            String strendardLeftWeightString = values[0] == null ? "-1" : values[0];

            int instantLeftWeight = Integer.valueOf(instantLeftWeightString);
            int strendardLeftWeight = Integer.valueOf(strendardLeftWeightString);

            String instantRightWeightString = criterias[1] == null ? "-1" : criterias[1];
            String strendardRighWeightString = values[1] == null ? "-1" : values[1];

            int instantRightWeight = Integer.valueOf(instantRightWeightString);
            int strendardRighWeight = Integer.valueOf(strendardRighWeightString);

            result = instantLeftWeight == strendardLeftWeight ? instantRightWeight == strendardRighWeight
                    : false;
        }

        return result;
    }

    // 选择最优的结果集
    public Chromosome selectBest() {
        // Measures the whole pool, not a filtered list.
        return selectBest(chromosomes);
    }

    public Chromosome selectBest(ArrayList<Chromosome> list) {

        Chromosome result = null;

        if (result != null && !dirty) {
            return result;
        }

        // With no standard set, a default ChromosomeStandard is created and kept.
        ChromosomeStandard standard = this.getStandard();

        float align = (float) standard.getAverage();
        float center = (float) standard.getContinuous();
        float bound = (float) standard.getInterval();
        float diff = (float) standard.getMinusOne();
        float even = (float) standard.getOddCount();
        float flash = (float) standard.getRepeatLast();
        float gap = (float) standard.getSpan();
        float total = (float) standard.getSum();
        float cScore = 0;

        // cScore is the current chromosome's squared distance from the standard over eight
        // features; += narrows each double term to float.
        cScore += Math.pow(getCurrentChromosome().getAverage() - align, 2);

        cScore += Math.pow(getCurrentChromosome().getContinuous() - center, 2);

        cScore += Math.pow(getCurrentChromosome().getInterval() - bound, 2);

        cScore += Math.pow(getCurrentChromosome().getMinusOne() - diff, 2);

        cScore += Math.pow(getCurrentChromosome().getOddCount() - even, 2);

        cScore += Math.pow(getCurrentChromosome().getRepeatLast() - flash, 2);

        cScore += Math.pow(getCurrentChromosome().getSpan() - gap, 2);

        cScore += Math.pow(getCurrentChromosome().getSum() - total, 2);

        double minScore = Double.MAX_VALUE;

        // Keeps the candidate whose own distance is nearest cScore. Because the test is <=, ties
        // go to the later element: with cScore 10, distances 7 and 13 both differ by 3 and the
        // second wins. An empty list leaves result null.
        for (Chromosome temp : list) {

            float tScore = 0;

            tScore += Math.pow(temp.getAverage() - align, 2);

            tScore += Math.pow(temp.getContinuous() - center, 2);

            tScore += Math.pow(temp.getInterval() - bound, 2);

            tScore += Math.pow(temp.getMinusOne() - diff, 2);

            tScore += Math.pow(temp.getOddCount() - even, 2);

            tScore += Math.pow(temp.getRepeatLast() - flash, 2);

            tScore += Math.pow(temp.getSpan() - gap, 2);

            tScore += Math.pow(temp.getSum() - total, 2);

            // core=0是最佳，否则结果偏差增大
            if (Math.pow(tScore - cScore, 2) <= minScore) {
                minScore = Math.pow(tScore - cScore, 2);
                result = temp;
            }
        }

        // The cached issues are refreshed before dirty is cleared, so getMaxIssue and getMinIssue
        // return current values until the next addChromosome, even when list is not this pool's own.
        getMaxIssue();
        getMinIssue();
        dirty = false;

        // With no candidate, a new Chromosome is created, and it is scored like any other.
        if (result == null) {
            result = new Chromosome();
        }

        // When a candidate was chosen, its score is written onto that object itself, so the record
        // in the pool or in the caller's list changes too.
        result.setSrore(ChromosomeScorer.scoreChromosome(result));

        return result;
    }

    /**
     * Created on first access, so both selectBest overloads work with the same standard.
     */
    public ChromosomeStandard getStandard() {
        if (standard == null) {
            standard = new ChromosomeStandard();
        }

        return standard;
    }

    public void setStandard(ChromosomeStandard standard) {
        this.standard = standard;
    }

}
