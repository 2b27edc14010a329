/*
 * Plain data for one paid unlock: record id, issue, the paying user's name, nickname and image,
 * the payment type and the price.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.PayType;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One paid unlock of an expert forecast.
 */
public class ConsumptionRecord implements Serializable {
	private static final long serialVersionUID = 151685890544931524L;

	private long id;
	/**
	 * Kept as text here, while LuckyPlan and NumberPoolBean hold the issue as an int, so convert
	 * before comparing.
	 */
	private String issue;
	private String username;
	private String nickname;
	private String image;
	private PayType payType;
	/**
	 * Exact decimal price; null until set.
	 */
	private BigDecimal price;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getIssue() {
		return issue;
	}
	public void setIssue(String issue) {
		this.issue = issue;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public PayType getPayType() {
		return payType;
	}
	public void setPayType(PayType payType) {
		this.payType = payType;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
}
