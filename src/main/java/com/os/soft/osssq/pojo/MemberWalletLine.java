/*
 * Plain data for one ledger line: line number, amount, transaction type and status, a remark, and
 * start and end times.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One line of the wallet ledger.
 */
public class MemberWalletLine implements Serializable {
	private static final long serialVersionUID = 315101833116587452L;

	/**
	 * Primitive long, so an unset line number reads 0.
	 */
	private long walletLineNo;
	private BigDecimal amount;
	/**
	 * Boxed Integer, unlike MemberChargeLine's int codes, so these can be null. Unboxing a null
	 * value into an int throws NullPointerException.
	 */
	private Integer transType;
	private Integer status;
	private String remark;
	private Date createDateTime;
	/**
	 * Null until set; returned as the stored mutable Date.
	 */
	private Date endDateTime;

	public long getWalletLineNo() {
		return walletLineNo;
	}
	public void setWalletLineNo(long walletLineNo) {
		this.walletLineNo = walletLineNo;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public Integer getTransType() {
		return transType;
	}
	public void setTransType(Integer transType) {
		this.transType = transType;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Date getCreateDateTime() {
		return createDateTime;
	}
	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}
	public Date getEndDateTime() {
		return endDateTime;
	}
	public void setEndDateTime(Date endDateTime) {
		this.endDateTime = endDateTime;
	}
}
