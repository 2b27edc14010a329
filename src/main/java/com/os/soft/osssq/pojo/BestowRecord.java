/*
 * Plain data for one tip: the user, the nickname and image shown with it, the amount, a memo, when
 * it was made, how it was paid and a flag.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.PayType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One tip given or received.
 */
public class BestowRecord implements Serializable {
	private static final long serialVersionUID = 256224463691471697L;

	private String userName;
	private String nickName;
	private String image;
	/**
	 * BigDecimal keeps the amount exact. Compare with compareTo, because equals also compares
	 * scale (2.0 is not equal to 2.00).
	 */
	private BigDecimal amount;
	private String memo;
	/**
	 * Date is mutable and the getter returns the stored object, so a caller that changes it
	 * changes this record.
	 */
	private Date createdDate;
	private PayType payType;
	/**
	 * Plain boolean, false until set, read through isBestowPk.
	 */
	private boolean bestowPk;

	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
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
	public PayType getPayType() {
		return payType;
	}
	public void setPayType(PayType payType) {
		this.payType = payType;
	}
	public boolean isBestowPk() {
		return bestowPk;
	}
	public void setBestowPk(boolean bestowPk) {
		this.bestowPk = bestowPk;
	}
}
