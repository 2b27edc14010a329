/*
 * Base data for a set of plan numbers: id, score, count, source, created and last-update times,
 * bet mode and the numbers themselves. Subclasses inherit these fields and add their own. A change
 * here therefore changes every subclass's serialized form.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.BetMode;
import app.config2.LotteryEnums.SourceType;
import java.io.Serializable;
import java.util.List;

/**
 * A set of numbers with its bet mode and score: the base of ForecastPlan, BoughtPlan,
 * FavoritePlan and LuckyPlan. The fields are protected because subclasses print them.
 */
public class Plan implements Serializable {
	/**
	 * Changing this id or the fields below stops plans serialized earlier from being read. This
	 * applies even to subclasses, which have their own ids.
	 */
	private static final long serialVersionUID = 7093125462339281341L;

	protected long id;
	/**
	 * Stored as a double, so compare scores with a tolerance rather than ==.
	 */
	protected double score;
	protected int count;
	protected SourceType sourceType;
	/**
	 * Times are strings, as in ForecastFilter.
	 */
	protected String createdDate;
	protected String lastUpdate;
	protected BetMode playCode;
	/**
	 * Null until set; the getter returns the stored list itself, so changes through it affect this
	 * plan.
	 */
	protected List<PlanNumber> planNumbers;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public double getScore() {
		return score;
	}
	public void setScore(double score) {
		this.score = score;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public SourceType getSourceType() {
		return sourceType;
	}
	public void setSourceType(SourceType sourceType) {
		this.sourceType = sourceType;
	}
	public String getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public String getLastUpdate() {
		return lastUpdate;
	}
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	public BetMode getPlayCode() {
		return playCode;
	}
	public void setPlayCode(BetMode playCode) {
		this.playCode = playCode;
	}
	public List<PlanNumber> getPlanNumbers() {
		return planNumbers;
	}
	public void setPlanNumbers(List<PlanNumber> planNumbers) {
		this.planNumbers = planNumbers;
	}
}
