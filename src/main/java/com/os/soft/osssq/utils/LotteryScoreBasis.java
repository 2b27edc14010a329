/*
 * Holds one set of nine lottery features as public floats, filled either from a stored
 * ChromosomeStandard or by measuring a given set of red balls. getHistoricalBasis reads the
 * standard from getChromosomeStandard, which falls back to built-in constants when GenoStore has
 * none. computeScoreBasis measures the balls with LotteryPlanUtils and uses the current chromosome
 * of a freshly built population for the two features that need it.
 */
package com.os.soft.osssq.utils;

import com.os.soft.osssq.business.Chromosome;
import com.os.soft.osssq.business.ChromosomePool;
import com.os.soft.osssq.business.ChromosomeStandard;
import com.os.soft.osssq.business.GenoStore;

public class LotteryScoreBasis {
    //平均值
    public float average = 0;
    /**
     * Each field starts at 0. It then holds either the stored standard value (getHistoricalBasis)
     * or the value measured on one red-ball set (computeScoreBasis).
     */
    public float continuous = 0;
    public float interval = 0;
    public float minusOne = 0;
    public float oddCount = 0;
    public float repeatLast = 0;
    public float span = 0;
    //红球的总和
    public float sum = 0;
    public float ac = 0;

    /**
     * 获取历史数据的比例权重
     * @return  比例权重对象
     */
    public static LotteryScoreBasis getHistoricalBasis(){
        // Copies all nine feature values from the standard returned by getChromosomeStandard,
        // which never returns null. The standard's sameTail value has no field here and is not
        // copied.
        LotteryScoreBasis scoreBasis = new LotteryScoreBasis();
        ChromosomeStandard chromosomeStandard = LotteryScoreBasis.getChromosomeStandard();
        scoreBasis.average = chromosomeStandard.getAverage();
        scoreBasis.continuous = chromosomeStandard.getContinuous();
        scoreBasis.interval = chromosomeStandard.getInterval();
        scoreBasis.minusOne = chromosomeStandard.getMinusOne();
        scoreBasis.oddCount = chromosomeStandard.getOddCount();
        scoreBasis.repeatLast = chromosomeStandard.getRepeatLast();
        scoreBasis.span = chromosomeStandard.getSpan();
        scoreBasis.sum = chromosomeStandard.getSum();
        scoreBasis.ac = chromosomeStandard.getAc();
        return scoreBasis;
    }

    /**
     * 计算比例权重
     * @param redBalls 红球
     * @param currentBackBalls 当前的蓝球
     * @return 比例权重对象
     */
    public static LotteryScoreBasis computeScoreBasis(Integer[] redBalls, Integer[] currentBackBalls) {
        float average=0,continuous=0,interval=0,minusOne=0,oddCount=0,repeatLast=0,span=0,sum=0,ac=0;

        //构建历史比例数据
        LotteryScoreBasis scoreBasis = new LotteryScoreBasis();
        // Builds the population on every call; a null pool means no current chromosome is
        // available.
        ChromosomePool chromosomePool = ForecastEvolveUtils.buildPopulation();
        ChromosomeStandard chromosomeStandard;
        if(chromosomePool == null){
            chromosomeStandard = new ChromosomeStandard();
            chromosomeStandard.initialOriginData();
        }else{
            chromosomeStandard = chromosomePool.getStandard();
        }

        //当前染色体
        Chromosome chromosome = chromosomePool == null ? null : chromosomePool.getCurrentChromosome();

        // This is the same array as redBalls, not a copy.
        Integer redBallsDouble[] = redBalls;

        // Every feature is measured on redBalls. minusOne and repeatLast are also measured against
        // the current chromosome, and are 0 when there is no population.
        average = LotteryPlanUtils.average(redBallsDouble) ;
        continuous = LotteryPlanUtils.countConsecutivePairs(redBallsDouble);
        interval = LotteryPlanUtils.countGapTwoPairs(redBallsDouble);
        minusOne = chromosome == null ? 0 : LotteryPlanUtils.countAdjacentToRed(redBallsDouble,chromosome);
        oddCount = LotteryPlanUtils.countOdd(redBallsDouble);
        repeatLast = chromosome == null ? 0 : LotteryPlanUtils.countMatchingRed(redBallsDouble,chromosome);
        span = LotteryPlanUtils.range(redBallsDouble);
        sum = LotteryPlanUtils.sum(redBallsDouble);
        ac = LotteryPlanUtils.distinctGapExcess(redBallsDouble);

        scoreBasis.average =  average;
        scoreBasis.continuous =  continuous;
        scoreBasis.interval =  interval;
        scoreBasis.minusOne =  minusOne;
        scoreBasis.oddCount =  oddCount;
        scoreBasis.repeatLast =  repeatLast;
        scoreBasis.span =  span;
        scoreBasis.sum =  sum;
        scoreBasis.ac =  ac;
        return scoreBasis;
    }

    /**
     * 获取比例基础数据，没有时使用默认值
     * @return 标准对象
     */
    public static ChromosomeStandard getChromosomeStandard(){
        // Asks GenoStore for a stored standard. When it has none, this builds a new default
        // standard with issue -1 on every call and does not store it back.
        ChromosomeStandard chromosomeStandard = GenoStore.getChromosomeStandard();

        if(chromosomeStandard == null){
            chromosomeStandard = new ChromosomeStandard();
            chromosomeStandard.setIssue(-1);
            chromosomeStandard.setAverage(16.418129f);
            chromosomeStandard.setSum(101.022224f);
            chromosomeStandard.setContinuous(1.1081871f);
            chromosomeStandard.setInterval(0.93274856f);
            chromosomeStandard.setOddCount(3.0643275f);
            chromosomeStandard.setSpan(24.295322f);
            chromosomeStandard.setRepeatLast(1.0859649f);
            chromosomeStandard.setMinusOne(1.0789474f);
            chromosomeStandard.setSameTail(2.0321639f);
            chromosomeStandard.setAc(7.36f);
        }

        return chromosomeStandard;
    }



}
