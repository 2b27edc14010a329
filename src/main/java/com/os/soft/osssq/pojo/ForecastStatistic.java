package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums;

/**
 * Aggregated forecast counts per algorithm, issue and user. Every int field reads 0 and algo reads
 * null until set.
 */
public class ForecastStatistic {
	/**
	 * The Key_ strings are used exactly as written. Their case is not uniform: "awardCount" is
	 * camel case, while the others are lower case.
	 */
	public final static String Key_Id = "id";
	public final static String Key_Algo = "algo";
	public final static String Key_Issue = "issue";
	public final static String Key_UserName = "username";
	public final static String Key_AwardCount = "awardCount";
	/**
	 * Key_sumAward and Key_SumAward hold the same string, "sumaward", so either name gives the
	 * same key.
	 */
	public final static String Key_sumAward = "sumaward";
	public final static String Key_Count = "count";
	public final static String Key_SumAward = "sumaward";
	public final static String Key_RedHit = "redhit";
	public final static String Key_BlueHit = "bluehit";

	private int id;
	private LotteryEnums.AlgoType algo;
	private int issue;
	private int count;
	private String userName;
	private int awardCount;
	private int sumAward;
	private int redhit;
	private int bluehit;
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the algo
	 */
	public LotteryEnums.AlgoType getAlgo() {
		return algo;
	}

	/**
	 * @param algo the algo to set
	 */
	public void setAlgo(LotteryEnums.AlgoType algo) {
		this.algo = algo;
	}

	/**
	 * @return the issue
	 */
	public int getIssue() {
		return issue;
	}

	/**
	 * @param issue the issue to set
	 */
	public void setIssue(int issue) {
		this.issue = issue;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @param count the count to set
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return the awardCount
	 */
	public int getAwardCount() {
		return awardCount;
	}

	/**
	 * @param awardCount the awardCount to set
	 */
	public void setAwardCount(int awardCount) {
		this.awardCount = awardCount;
	}

	/**
	 * @return the sumAward
	 */
	public int getSumAward() {
		return sumAward;
	}

	/**
	 * @param sumAward the sumAward to set
	 */
	public void setSumAward(int sumAward) {
		this.sumAward = sumAward;
	}

	/**
	 * @return the redhit
	 */
	public int getRedhit() {
		return redhit;
	}

	/**
	 * @param redhit the redhit to set
	 */
	public void setRedhit(int redhit) {
		this.redhit = redhit;
	}

	/**
	 * @return the bluehit
	 */
	public int getBluehit() {
		return bluehit;
	}

	/**
	 * @param bluehit the bluehit to set
	 */
	public void setBluehit(int bluehit) {
		this.bluehit = bluehit;
	}
	
	
}
