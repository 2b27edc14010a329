/*
 * Plain data for one wallet charge: charge number, type and status as int codes, the amount, and
 * the create and success times.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One charge of the wallet; chargeType and status are ChargeType and ChargeStatus codes.
 */
public class MemberChargeLine implements Serializable {
	private static final long serialVersionUID = 254311268609796718L;

	private String chargeNo;
	/**
	 * Any int is accepted, with no range check; both fields read 0 until set.
	 */
	private int chargeType;
	private int status;
	private BigDecimal amount;
	private Date createDateTime;
	/**
	 * Null until set. The getter returns the stored mutable Date.
	 */
	private Date successDateTime;

	public String getChargeNo() {
		return chargeNo;
	}
	public void setChargeNo(String chargeNo) {
		this.chargeNo = chargeNo;
	}
	public int getChargeType() {
		return chargeType;
	}
	public void setChargeType(int chargeType) {
		this.chargeType = chargeType;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public Date getCreateDateTime() {
		return createDateTime;
	}
	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}
	public Date getSuccessDateTime() {
		return successDateTime;
	}
	public void setSuccessDateTime(Date successDateTime) {
		this.successDateTime = successDateTime;
	}
}
