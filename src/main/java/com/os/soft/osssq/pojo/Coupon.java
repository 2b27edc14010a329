/*
 * Holds one coupon as plain data with no logic: name, number, picture, amount, total price, status
 * and expiry time.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.CouponStatus;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A coupon of the current user.
 */
public class Coupon implements Serializable {
	private static final long serialVersionUID = 358734246387816863L;

	private String name;
	private String number;
	private String picture;
	private BigDecimal amount;
	/**
	 * Stored apart from amount; nothing in this class relates the two values.
	 */
	private BigDecimal totalPrice;
	/**
	 * Stored as given and not derived from expiredTime, so the two agree only if whoever fills the
	 * object keeps them in step.
	 */
	private CouponStatus couponStatus;
	/**
	 * Mutable Date, returned as the stored object.
	 */
	private Date expiredTime;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getPicture() {
		return picture;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public BigDecimal getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}
	public CouponStatus getCouponStatus() {
		return couponStatus;
	}
	public void setCouponStatus(CouponStatus couponStatus) {
		this.couponStatus = couponStatus;
	}
	public Date getExpiredTime() {
		return expiredTime;
	}
	public void setExpiredTime(Date expiredTime) {
		this.expiredTime = expiredTime;
	}
}
