package com.os.soft.osssq.pojo;

import com.os.soft.osauth.pojo.User;

import java.math.BigDecimal;

/**
 * userName is a long here, not a String as in the forecast classes. Code copying between these
 * classes has to convert it.
 */
public class HistoryStar {
	private int id;
	private long userName;
	private int issue;
	private long numberId;
	private boolean isUnlocked;
	private int forecastCount;
	private long sales;
	private String createdDate;
	/**
	 * Starts at BigDecimal.ZERO, so the getter never returns null unless setAwardMoney(null) is
	 * called.
	 */
	private BigDecimal awardMoney = BigDecimal.ZERO;
	/**
	 * Stays null until setUser is called.
	 */
	private User user;
	private int unlockedCount;
	
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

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
	 * @return the userName
	 */
	public long getUserName() {
		return userName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(long userName) {
		this.userName = userName;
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
	 * @return the numberId
	 */
	public long getNumberId() {
		return numberId;
	}

	/**
	 * @param numberId the numberId to set
	 */
	public void setNumberId(long numberId) {
		this.numberId = numberId;
	}

	/**
	 * @return the isUnlocked
	 */
	public boolean isUnlocked() {
		return isUnlocked;
	}

	/**
	 * @param isUnlocked the isUnlocked to set
	 */
	public void setIsUnlocked(boolean isUnlocked) {
		this.isUnlocked = isUnlocked;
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
	 * @return the awardMoney
	 */
	public BigDecimal getAwardMoney() {
		return awardMoney;
	}

	/**
	 * @param awardMoney the awardMoney to set
	 */
	public void setAwardMoney(BigDecimal awardMoney) {
		this.awardMoney = awardMoney;
	}

	/**
	 * @return the sales
	 */
	public long getSales() {
		return sales;
	}

	/**
	 * @param sales the sales to set
	 */
	public void setSales(long sales) {
		this.sales = sales;
	}

	/**
	 * @return the unlockedCount
	 */
	public int getUnlockedCount() {
		return unlockedCount;
	}

	/**
	 * @param unlockedCount the unlockedCount to set
	 */
	public void setUnlockedCount(int unlockedCount) {
		this.unlockedCount = unlockedCount;
	}

	/**
	 * @return the createdDate
	 */
	public String getCreatedDate() {
		return createdDate;
	}

	/**
	 * @param createdDate the createdDate to set
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
}
