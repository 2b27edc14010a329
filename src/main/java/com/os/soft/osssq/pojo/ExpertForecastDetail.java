/*
 * Extends MarsorbotForecastDetail with a ranking and two streak counters. The two-argument
 * constructor writes the inherited forecastNumbers and rankingType fields directly, so those
 * fields must stay visible to this subclass. The no-argument constructor leaves every field as the
 * parent's constructor sets it.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.RankingType;

import java.io.Serializable;

public class ExpertForecastDetail extends MarsorbotForecastDetail implements Serializable, Cloneable {

	private int ranking;
	private int periodHit;//连中
	private int combo;//连红
	
	public ExpertForecastDetail() {}

	public ExpertForecastDetail(String forecastNumbers, RankingType rankingType)
	{
		this.forecastNumbers = forecastNumbers;
		this.rankingType = rankingType;
	}
	
	public int getRanking() {
		return ranking;
	}
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}
	
	public int getPeriodHit() {
		return periodHit;
	}
	public void setPeriodHit(int periodHit) {
		this.periodHit = periodHit;
	}
	
	public int getCombo() {
		return combo;
	}
	public void setCombo(int combo) {
		this.combo = combo;
	}	
	
}
