/*
 * Extends Plan for saved plans with a user name, a cash status, ball hits and a list of
 * FavoriteAward entries. The constructor runs Plan's constructor and then sets the status to
 * UnCashed. The award list stays null until set.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.CashStatus;

import java.util.List;

public class FavoritePlan extends Plan{
	/**
	 * Holds the same value as BoughtPlan's UID. Java checks this value per class, so the two do
	 * not interfere.
	 */
	private static final long serialVersionUID = 2334421211663930588L;
	
	private int ballHits;
	private List<FavoriteAward> favoritePlanAwards;
	
	private String userName;
	private CashStatus status;	
	
	public FavoritePlan(){
		super();
		status = CashStatus.UnCashed;
	}
	
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public CashStatus getStatus() {
		return status;
	}
	public void setStatus(CashStatus status) {
		this.status = status;
	}
	
	public int getBallHits() {
		return ballHits;
	}
	public void setBallHits(int ballHits) {
		this.ballHits = ballHits;
	}
	
	public List<FavoriteAward> getFavoritePlanAwards() {
		return favoritePlanAwards;
	}
	public void setFavoritePlanAwards(List<FavoriteAward> favoritePlanAwards) {
		this.favoritePlanAwards = favoritePlanAwards;
	}

	/**
	 * Exposes the private serialVersionUID through a static getter.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
