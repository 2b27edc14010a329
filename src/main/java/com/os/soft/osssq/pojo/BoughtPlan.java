/*
 * Extends Plan with purchase data: buyer name, issue, multiple, follow-up count, channel, cash
 * status, a nullable params id, ball hits and a list of awards. The constructor runs Plan's
 * constructor first, then fixes the channel and marks the plan UnCashed. Every other field keeps
 * its Java default (0 or null) until set. toString reads Plan's fields id, score, count,
 * sourceType, createdDate, lastUpdate, playCode and planNumbers directly, which compiles only
 * because Plan exposes them to this subclass.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.CashStatus;
import app.config2.LotteryEnums.LotteryChannel;

import java.util.List;

public class BoughtPlan extends Plan{
	private static final long serialVersionUID = 2334421211663930588L;
	
	private int ballHits;
	/**
	 * Starts null, unlike channel and status, so callers must set it before iterating over it.
	 */
	private List<BoughtPlanAward> boughtPlanAwards;
	
	private String userName;
	private int issue;
	private int multiple;
	private int followups;
	private LotteryChannel channel;
	private CashStatus status;	
	/**
	 * A boxed Long, so an unset value reads as null rather than 0.
	 */
	private Long paramsId;
	
	public BoughtPlan(){
		super();
		channel = LotteryChannel.Cai88;
		status = CashStatus.UnCashed;
	}
	
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getIssue() {
		return issue;
	}
	public void setIssue(int issue) {
		this.issue = issue;
	}
	public int getMultiple() {
		return multiple;
	}
	public void setMultiple(int multiple) {
		this.multiple = multiple;
	}	
	public LotteryChannel getChannel() {
		return channel;
	}
	public void setChannel(LotteryChannel channel) {
		this.channel = channel;
	}

	public CashStatus getStatus() {
		return status;
	}
	public void setStatus(CashStatus status) {
		this.status = status;
	}

	public Long getParamsId() {
		return paramsId;
	}

	public void setParamsId(Long paramsId) {
		this.paramsId = paramsId;
	}	
	
	public int getBallHits() {
		return ballHits;
	}
	public void setBallHits(int ballHits) {
		this.ballHits = ballHits;
	}

	public int getFollowups() {
		return followups;
	}

	public void setFollowups(int followups) {
		this.followups = followups;
	}

	public List<BoughtPlanAward> getBoughtPlanAwards() {
		return boughtPlanAwards;
	}
	public void setBoughtPlanAwards(List<BoughtPlanAward> boughtPlanAwards) {
		this.boughtPlanAwards = boughtPlanAwards;
	}

	/**
	 * Omits boughtPlanAwards but includes the inherited Plan fields listed after ballHits.
	 */
	@Override
	public String toString() {
		return "BoughtPlan [userName=" + userName + ", issue=" + issue
				+ ", multiple=" + multiple + ", followups=" + followups
				+ ", channel=" + channel + ", status=" + status + ", paramsId="
				+ paramsId + ", ballHits=" + ballHits + ", id=" + id
				+ ", score=" + score + ", count=" + count + ", sourceType="
				+ sourceType + ", createdDate=" + createdDate + ", lastUpdate="
				+ lastUpdate + ", playCode=" + playCode + ", planNumbers="
				+ planNumbers + "]";
	}
}
