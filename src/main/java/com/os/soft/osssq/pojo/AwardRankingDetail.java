/*
 * Holds one ranking line: a user name, a place and a single number stored as countOrAmount.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * One line of an award ranking.
 */
public class AwardRankingDetail implements Serializable {
	private static final long serialVersionUID = 878229723524970510L;

	private String userName;
	private int ranking;
	/**
	 * One int serves either meaning, and nothing in this class records which one applies.
	 */
	private int countOrAmount;

	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getRanking() {
		return ranking;
	}
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}
	public int getCountOrAmount() {
		return countOrAmount;
	}
	public void setCountOrAmount(int countOrAmount) {
		this.countOrAmount = countOrAmount;
	}
}
