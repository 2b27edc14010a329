/*
 * Plain data for one points entry: id, amount, memo, time and balance direction.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.BalanceDirection;
import java.io.Serializable;
import java.util.Date;

/**
 * One points income or spending.
 */
public class IntegralRecord implements Serializable {
	private static final long serialVersionUID = 130833886754265145L;

	private long id;
	/**
	 * Stored as an int. The class does not tie the direction held in type to the sign of this
	 * value.
	 */
	private int integral;
	private String memo;
	private Date createdDate;
	/**
	 * Direction of the entry; null until set.
	 */
	private BalanceDirection type;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public int getIntegral() {
		return integral;
	}
	public void setIntegral(int integral) {
		this.integral = integral;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Date getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}
	public BalanceDirection getType() {
		return type;
	}
	public void setType(BalanceDirection type) {
		this.type = type;
	}
}
