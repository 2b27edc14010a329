/*
 * Mutable record of one withdrawal: its number, user, amount, status and payment fields, plus four
 * date-time strings. Every field has an explicit default, so a freshly built instance can be read
 * before any setter runs.
 */
package com.os.soft.osssq.pojo;

import java.math.BigDecimal;

public class WithdrewLine {

	private long withdrewNo = 0;
	private String userName = null;
	/**
	 * Starts at BigDecimal.ZERO rather than null, so arithmetic on an unset amount does not fail;
	 * setWithdrewAmount can still store null.
	 */
	private BigDecimal withdrewAmount = BigDecimal.ZERO;
	private int status = 0;
	private String payedNo = null;
	private String payAccount = null;
	private int sourceId = 0;
	/**
	 * Defaults to -1 while status and sourceId default to 0, so a pay type that was never set can
	 * be told apart from one stored as 0.
	 */
	private int payType = -1;
	private String remark = null;
	/**
	 * The dates are kept as strings, so comparing or parsing them depends on the format the caller
	 * sets.
	 */
	private String createdDate = null;
	private String successDate = null;
	private String lastupDate = null;
	private String endDateTime = null;
	
	public long getWithdrewNo() {
		return withdrewNo;
	}
	
	public void setWithdrewNo(long withdrewNo) {
		this.withdrewNo = withdrewNo;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public BigDecimal getWithdrewAmount() {
		return withdrewAmount;
	}
	
	public void setWithdrewAmount(BigDecimal withdrewAmount) {
		this.withdrewAmount = withdrewAmount;
	}
	
	public int getStatus() {
		return status;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public String getPayedNo() {
		return payedNo;
	}
	
	public void setPayedNo(String payedNo) {
		this.payedNo = payedNo;
	}
	
	public String getPayAccount() {
		return payAccount;
	}
	
	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}
	
	public int getSourceId() {
		return sourceId;
	}
	
	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}
	
	public int getPayType() {
		return payType;
	}
	
	public void setPayType(int payType) {
		this.payType = payType;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public String getCreatedDate() {
		return createdDate;
	}
	
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	
	public String getSuccessDate() {
		return successDate;
	}
	
	public void setSuccessDate(String successDate) {
		this.successDate = successDate;
	}
	
	public String getLastupDate() {
		return lastupDate;
	}
	
	public void setLastupDate(String lastupDate) {
		this.lastupDate = lastupDate;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}
	
}
