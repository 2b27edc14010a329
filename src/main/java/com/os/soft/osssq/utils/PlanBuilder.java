/*
 * Builds Plan or ForecastPlan objects from dan, red and blue number lists set through chained
 * setters. build and buildForecast both first validate the counts and sort the lists in place.
 * fillPlan then scores the reds and blues, turns all numbers into PlanNumbers and gets the bet
 * count from LotteryPlanUtils.countBets. It picks the bet mode from whether dan numbers exist and
 * from that count. createRandomPlan produces a plan of six distinct reds and one blue through the
 * same builder.
 */
package com.os.soft.osssq.utils;

import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;

import android.support.annotation.NonNull;
import app.config2.LotteryEnums;
import com.google.common.collect.FluentIterable;
import com.google.common.base.Preconditions;
import app.common2.FormatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * 构建{@link com.os.soft.osssq.pojo.Plan}和{@link com.os.soft.osssq.pojo.ForecastPlan}对象的辅助工具类。默认日期为当前时间。
 */
public class PlanBuilder {
	private final LotteryEnums.SourceType sourceType;
	private List<Integer> redNumbers = Collections.emptyList();
	private List<Integer> blueNumbers = Collections.emptyList();
	private List<Integer> danNumbers = Collections.emptyList();
    /**
     * Both dates are formatted when the builder is constructed, not when build runs.
     */
    private String createdDate = FormatUtil.formatNowDateTime();
    private String lastUpdate = FormatUtil.formatNowDateTime();
	private boolean calculateScore = true;

	/**
	 * 包含有效红蓝球号码情况下返回<code>true</code>。
	 * 
	 * @param redNumbers 选择的红球号码。
	 * @param blueNumbers 选择的蓝球号码。
	 * @return 红球号码个数大于或等于6，蓝球号码个数大于或等于1时返回<code>true</code>，即选号满足投注条件。
	 */
	public static boolean isValidSelection(List<Integer> redNumbers, List<Integer> blueNumbers) {
		Preconditions.checkNotNull(redNumbers);
		// Null lists throw a NullPointerException; non-null lists must hold at least six reds and
		// one blue.
		return redNumbers.size() >= 6 && !Preconditions.checkNotNull(blueNumbers).isEmpty();
	}

	/**
	 * 生成随机号码。
	 * 
	 * @return 一个随机生成的{@link Plan}对象。
	 */
	public static Plan createRandomPlan() {
		Random random = new Random();
		HashSet<Integer> redNumbers = new HashSet<Integer>(6);
		// The set drops repeats, so drawing continues until six distinct reds from 1 to 33 exist.
		// The blue is drawn from 1 to 16.
		while (redNumbers.size() < 6) {
			redNumbers.add(random.nextInt(33) + 1);
		}
		return new PlanBuilder(LotteryEnums.SourceType.Random)
					.setRedNumbers(new ArrayList<Integer>(redNumbers))
					.setBlueNumber(random.nextInt(16) + 1)
					.build();
	}
	
	/**
	 * @param sourceType 必须指定数据来源。
	 */
	public PlanBuilder(LotteryEnums.SourceType sourceType) {
		// A null source type throws at construction.
		this.sourceType = Preconditions.checkNotNull(sourceType);
	}
	
	public PlanBuilder setDanNumbers(@NonNull List<Integer> danNumbers) {
		// The list is stored without copying and is later sorted in place by prepare, so the
		// caller's own list gets reordered; the same holds for the other list setters.
		this.danNumbers = danNumbers;
		return this;
	}

	public PlanBuilder setRedNumbers(@NonNull List<Integer> redNumbers) {
		this.redNumbers = redNumbers;
		return this;
	}

	public PlanBuilder setBlueNumbers(@NonNull List<Integer> blueNumbers) {
		this.blueNumbers = blueNumbers;
		return this;
	}

    /**
     * @param createdDate 创建时间，如果没有指定，默认为创建时间。
     */
    public PlanBuilder setCreatedDate(@NonNull String createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    /**
     * @param lastUpdate 最后更新时间，如果没有指定，默认为创建时间。
     */
    public PlanBuilder setLastUpdate(@NonNull String lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }

	/**
	 * 便捷方法，相当于{@link #setBlueNumbers(List)}。
	 */
	public PlanBuilder setBlueNumber(int blueNumber) {
		this.blueNumbers = Collections.singletonList(blueNumber);
		return this;
	}

	/**
	 * @param calculateScore 为<code>true</code>时计算号码评分。
	 */
	public PlanBuilder setCalculateScore(boolean calculateScore) {
		this.calculateScore = calculateScore;
		return this;
	}

	private void validate() {
		Preconditions.checkNotNull(createdDate);
		Preconditions.checkNotNull(lastUpdate);
		Preconditions.checkNotNull(redNumbers);
		Preconditions.checkNotNull(blueNumbers);
		Preconditions.checkNotNull(danNumbers);
		// Without dan numbers, the reds alone must number at least six. With dan numbers, dan plus
		// red must reach seven. A failed check throws IllegalArgumentException.
		if (danNumbers.isEmpty()) {
			Preconditions.checkArgument(redNumbers.size() >= 6);
		} else {
			Preconditions.checkArgument(danNumbers.size() + redNumbers.size() >= 7);
		}
		Preconditions.checkArgument(blueNumbers.size() >= 1);
	}

	private void prepare() {
		validate();
		Collections.sort(redNumbers);
		// A single blue needs no sort, so the singleton list from setBlueNumber is never passed to
		// Collections.sort.
		if (blueNumbers.size() > 1) {
			Collections.sort(blueNumbers);
		}
		if (danNumbers.size() > 0) {
			Collections.sort(danNumbers);
		}
	}

	private float calculateScore() {
		if (!calculateScore) {
			return 0;
		}
		// Only reds and blues are passed to the scorer; dan numbers are not.
		return ChromosomeScorer.scoreNumbers(
				redNumbers.toArray(new Integer[redNumbers.size()]),
				blueNumbers.toArray(new Integer[blueNumbers.size()]));
	}

	private List<PlanNumber> buildPlanNumbers() {
		List<PlanNumber> planNumbers = new ArrayList<PlanNumber>();
		// The order is dan numbers, then reds, then blues. LotteryPlanUtils.countDanTuoHits relies
		// on dan numbers coming before the others.
		FluentIterable.from(danNumbers).transform(PlanNumberConverters.danRedMapper())
				.copyInto(planNumbers);
		FluentIterable.from(redNumbers).transform(PlanNumberConverters.coloredMapper(LotteryEnums.ColorType.Red))
						.copyInto(planNumbers);
		FluentIterable.from(blueNumbers).transform(PlanNumberConverters.coloredMapper(LotteryEnums.ColorType.Blue))
						.copyInto(planNumbers);
		return planNumbers;
	}
	
	private <T extends Plan> T fillPlan(T plan) {
		plan.setScore(calculateScore());
		List<PlanNumber> planNumbers = buildPlanNumbers();
		plan.setPlanNumbers(planNumbers);
		int count = LotteryPlanUtils.countBets(planNumbers);
		plan.setCount(count);
		// The mode is DanTuo whenever any dan number exists. Otherwise it is FuShi when the
		// numbers expand to more than one bet, and DanShi when they give exactly one.
		plan.setPlayCode(!danNumbers.isEmpty() ? LotteryEnums.BetMode.DanTuo : 
				(count > 1 ? LotteryEnums.BetMode.FuShi : LotteryEnums.BetMode.DanShi));
		plan.setCreatedDate(this.createdDate);
        plan.setLastUpdate(this.lastUpdate);
		plan.setSourceType(this.sourceType);
		return plan;
	}
	
	/**
	 * @return 构建得到的{@link Plan}对象。
	 */
	public Plan build() {
		prepare();
		return fillPlan(new Plan());
	}
	
	/**
	 * @param algo 必须指定算法。
	 * @param paramsId 算法参数ID。
	 * @return 构建得到的{@link ForecastPlan}对象。
	 */
	public ForecastPlan buildForecast(@NonNull LotteryEnums.AlgoType algo, long paramsId) {
		// The algo check comes first, so a null algo fails before any list is sorted.
		Preconditions.checkNotNull(algo);
		prepare();
		ForecastPlan forecast = fillPlan(new ForecastPlan());
		forecast.setAlgo(algo);
		forecast.setParamsId(paramsId);
		return forecast;
	}
}
