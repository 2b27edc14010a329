package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field makes older serialized forms unreadable.
 */
public class MarsorbotForecastDetail implements Serializable, Cloneable {
	private int id;
	private int expertForecastId;
	/**
	 * These two fields are protected so subclasses can use them directly. The numbers are kept as
	 * one String in the form they were given.
	 */
	protected String forecastNumbers;
	protected LotteryEnums.RankingType rankingType;
	private String hitNumbers;

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the expertForecastId
	 */
	public int getExpertForecastId() {
		return expertForecastId;
	}

	/**
	 * @param expertForecastId
	 *            the expertForecastId to set
	 */
	public void setExpertForecastId(int expertForecastId) {
		this.expertForecastId = expertForecastId;
	}

	/**
	 * @return the forecastNumbers
	 */
	public String getForecastNumbers() {
		return forecastNumbers;
	}

	/**
	 * @param forecastNumbers
	 *            the forecastNumbers to set
	 */
	public void setForecastNumbers(String forecastNumbers) {
		this.forecastNumbers = forecastNumbers;
	}

	/**
	 * @return the rankingType
	 */
	public LotteryEnums.RankingType getRankingType() {
		return rankingType;
	}

	/**
	 * @param rankingType
	 *            the rankingType to set
	 */
	public void setRankingType(LotteryEnums.RankingType rankingType) {
		this.rankingType = rankingType;
	}

	/**
	 * @return the hitNumbers
	 */
	public String getHitNumbers() {
		return hitNumbers;
	}

	/**
	 * @param hitNumbers
	 *            the hitNumbers to set
	 */
	public void setHitNumbers(String hitNumbers) {
		this.hitNumbers = hitNumbers;
	}
}
