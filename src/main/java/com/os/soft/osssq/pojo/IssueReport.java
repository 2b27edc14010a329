package com.os.soft.osssq.pojo;

/**
 * issue is a boxed Integer and stays null until set. All other fields default to 0.
 */
public class IssueReport {
	private Integer issue;
	private int forecastCount;
	private int redHits;
	private int blueHits;
	private int awardCount;
	/**
	 * Held as an int, so money totals above Integer.MAX_VALUE wrap around.
	 */
	private int awardMoney;
	private int awardLevel;

	/**
	 * @return the issue
	 */
	public Integer getIssue() {
		return issue;
	}

	/**
	 * @param issue the issue to set
	 */
	public void setIssue(Integer issue) {
		this.issue = issue;
	}

	/**
	 * @return the forecastCount
	 */
	public int getForecastCount() {
		return forecastCount;
	}

	/**
	 * @param forecastCount the forecastCount to set
	 */
	public void setForecastCount(int forecastCount) {
		this.forecastCount = forecastCount;
	}

	/**
	 * @return the redHits
	 */
	public int getRedHits() {
		return redHits;
	}

	/**
	 * @param redHits the redHits to set
	 */
	public void setRedHits(int redHits) {
		this.redHits = redHits;
	}

	/**
	 * @return the blueHits
	 */
	public int getBlueHits() {
		return blueHits;
	}

	/**
	 * @param blueHits the blueHits to set
	 */
	public void setBlueHits(int blueHits) {
		this.blueHits = blueHits;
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
	 * @return the awardMoney
	 */
	public int getAwardMoney() {
		return awardMoney;
	}

	/**
	 * @param awardMoney the awardMoney to set
	 */
	public void setAwardMoney(int awardMoney) {
		this.awardMoney = awardMoney;
	}

	/**
	 * @return the awardLevel
	 */
	public int getAwardLevel() {
		return awardLevel;
	}

	/**
	 * @param awardLevel the awardLevel to set
	 */
	public void setAwardLevel(int awardLevel) {
		this.awardLevel = awardLevel;
	}
}
