/*
 * Bundles ranking figures: an amount and its rank, a ball-hits-or-award count and its rank, and a
 * user count, plus two lists of AwardRankingDetail rows. The constructor zeroes every number and
 * creates both lists empty, so a fresh instance can be read or appended to without null checks.
 * Everything else is plain get and set access, so any consistency between a figure and its detail
 * list is up to the caller.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AwardRanking implements Serializable{
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 3214971708596662620L;

	private int amount;
	private int awardRanking;
	private int ballHitsOrAwardCount;
	private int ballHitsOrAwardCountRanking;
	private int userCount;
	
	private List<AwardRankingDetail> awardDetails;
	private List<AwardRankingDetail> ballHitsOrAwardCountDetails;
	
	/**
	 * Serializing an instance also writes both lists, so their elements must be serializable for
	 * writeObject to succeed.
	 */
	public AwardRanking() {
		awardDetails = new ArrayList<AwardRankingDetail>();
		ballHitsOrAwardCountDetails = new ArrayList<AwardRankingDetail>();		
		
		amount = 0;
		awardRanking = 0;
		ballHitsOrAwardCount = 0;
		ballHitsOrAwardCountRanking = 0;
		userCount = 0;
	}
	
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public int getAwardRanking() {
		return awardRanking;
	}
	public void setAwardRanking(int awardRanking) {
		this.awardRanking = awardRanking;
	}
	public int getBallHitsOrAwardCount() {
		return ballHitsOrAwardCount;
	}
	public void setBallHitsOrAwardCount(int ballHitsOrAwardCount) {
		this.ballHitsOrAwardCount = ballHitsOrAwardCount;
	}
	public int getBallHitsOrAwardCountRanking() {
		return ballHitsOrAwardCountRanking;
	}
	public void setBallHitsOrAwardCountRanking(int ballHitsOrAwardCountRanking) {
		this.ballHitsOrAwardCountRanking = ballHitsOrAwardCountRanking;
	}

	/**
	 * Returns the live list, not a copy, so adding to it changes this object.
	 */
	public List<AwardRankingDetail> getAwardDetails() {
		return awardDetails;
	}

	/**
	 * Replaces the list outright; passing null makes the getter return null, which undoes the
	 * empty-list start the constructor gives.
	 */
	public void setAwardDetails(List<AwardRankingDetail> awardDetails) {
		this.awardDetails = awardDetails;
	}

	public List<AwardRankingDetail> getBallHitsOrAwardCountDetails() {
		return ballHitsOrAwardCountDetails;
	}

	public void setBallHitsOrAwardCountDetails(
			List<AwardRankingDetail> ballHitsOrAwardCountDetails) {
		this.ballHitsOrAwardCountDetails = ballHitsOrAwardCountDetails;
	}

	public int getUserCount() {
		return userCount;
	}

	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}
}
