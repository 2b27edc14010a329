/*
 * Extends Plan with the inputs and outcome of a lucky plan: user, name, birthday text, issue,
 * award level, cash status and the birthday reading. It inherits Plan's numbers, score and bet
 * mode. Its own serialVersionUID covers only this subclass's part of the serialized form.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.CashStatus;

/**
 * A Plan made from a user's name and birthday for one issue.
 */
public class LuckyPlan extends Plan {
	private static final long serialVersionUID = 641727279334210618L;

	private String userName;
	private String name;
	/**
	 * Kept as text, and no format is checked here.
	 */
	private String birthDay;
	private int issue;
	private int awardLevel;
	private CashStatus status;
	/**
	 * Serialized together with the plan, since BirthDayBook is Serializable.
	 */
	private BirthDayBook birthDayBook;

	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBirthDay() {
		return birthDay;
	}
	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}
	public int getIssue() {
		return issue;
	}
	public void setIssue(int issue) {
		this.issue = issue;
	}
	public int getAwardLevel() {
		return awardLevel;
	}
	public void setAwardLevel(int awardLevel) {
		this.awardLevel = awardLevel;
	}
	public CashStatus getStatus() {
		return status;
	}
	public void setStatus(CashStatus status) {
		this.status = status;
	}
	public BirthDayBook getBirthDayBook() {
		return birthDayBook;
	}
	public void setBirthDayBook(BirthDayBook birthDayBook) {
		this.birthDayBook = birthDayBook;
	}
}
