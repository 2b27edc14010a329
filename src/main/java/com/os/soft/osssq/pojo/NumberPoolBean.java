/*
 * Groups one issue's pool as plain data: the issue, the price per number, an unlocked count, the
 * draw data and the list of numbers.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The 1772 pool of one issue with the price of a number and how many are unlocked.
 */
public class NumberPoolBean implements Serializable {
	private static final long serialVersionUID = 529790883392076990L;

	private int issue;
	/**
	 * Exact decimal price of one number.
	 */
	private BigDecimal amount;
	/**
	 * Set separately from numberPoolList. Nothing here keeps it equal to the count of unlocked
	 * entries in that list.
	 */
	private long unlockedCount;
	private DrawnData drawnData;
	/**
	 * Null until set; serialized with the bean, as NumberPool is Serializable.
	 */
	private List<NumberPool> numberPoolList;

	public int getIssue() {
		return issue;
	}
	public void setIssue(int issue) {
		this.issue = issue;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public long getUnlockedCount() {
		return unlockedCount;
	}
	public void setUnlockedCount(long unlockedCount) {
		this.unlockedCount = unlockedCount;
	}
	public DrawnData getDrawnData() {
		return drawnData;
	}
	public void setDrawnData(DrawnData drawnData) {
		this.drawnData = drawnData;
	}
	public List<NumberPool> getNumberPoolList() {
		return numberPoolList;
	}
	public void setNumberPoolList(List<NumberPool> numberPoolList) {
		this.numberPoolList = numberPoolList;
	}
}
