package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums;

/**
 * Adds the forecast fields to Plan. The boxed Long and Integer fields stay null until set, so
 * unboxing one into a primitive before then throws NullPointerException.
 */
public class ForecastPlan extends Plan{

	private static final long serialVersionUID = -2414084825215131800L;
	private String userName;
	private LotteryEnums.AlgoType algo;
	private int issue;
	private Long paramsId;
	private LotteryEnums.CashStatus status;
	private Long serverId;
	/**
	 * Stored as a plain int flag. Nothing here limits it to 0 or 1.
	 */
	private int isDeleted;
	/**
	 * Null means no value has been set, which is different from a level or hit count of 0.
	 */
	private Integer awardLevel;
	private Integer redHit;
	private Integer blueHit;

	/**
	 * A new plan starts with the Nature algorithm and the UnCashed status rather than with null
	 * enums.
	 */
	public ForecastPlan() {
		this.algo = LotteryEnums.AlgoType.Nature;
		this.status = LotteryEnums.CashStatus.UnCashed;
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
	 * @return the paramsId
	 */
	public Long getParamsId() {
		return paramsId;
	}

	/**
	 * @param paramsId the paramsId to set
	 */
	public void setParamsId(Long paramsId) {
		this.paramsId = paramsId;
	}

	/**
	 * @return the status
	 */
	public LotteryEnums.CashStatus getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(LotteryEnums.CashStatus status) {
		this.status = status;
	}

	/**
	 * @return the serverId
	 */
	public Long getServerId() {
		return serverId;
	}

	/**
	 * @param serverId the serverId to set
	 */
	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	/**
	 * @return the isDeleted
	 */
	public int getIsDeleted() {
		return isDeleted;
	}

	/**
	 * @param isDeleted the isDeleted to set
	 */
	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * @return the awardLevel
	 */
	public Integer getAwardLevel() {
		return awardLevel;
	}

	/**
	 * @param awardLevel the awardLevel to set
	 */
	public void setAwardLevel(Integer awardLevel) {
		this.awardLevel = awardLevel;
	}

	/**
	 * @return the redHit
	 */
	public Integer getRedHit() {
		return redHit;
	}

	/**
	 * @param redHit the redHit to set
	 */
	public void setRedHit(Integer redHit) {
		this.redHit = redHit;
	}

	/**
	 * @return the blueHit
	 */
	public Integer getBlueHit() {
		return blueHit;
	}

	/**
	 * @param blueHit the blueHit to set
	 */
	public void setBlueHit(Integer blueHit) {
		this.blueHit = blueHit;
	}
}
