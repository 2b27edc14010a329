/*
 * Holds an expert's profile and statistics: identity and stored image path, experience, click,
 * hit, bestow and consume counts, income total and balance, charging, publishing and invitation
 * flags, default price, integral and its charge flag, current issue, disclaimer flag, forecasts,
 * current streak counters, a detail object and an article list. expertDetail and expertArticles
 * are created at construction and are null only if a setter passes null; forecasts and every
 * BigDecimal field start null. getImageUrl joins the global SSO server URL from AppContext with
 * the stored path. toString prints every field except integral and isIntegralCharge.
 */
package com.os.soft.osssq.pojo;

import app.config2.AppContext;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ExpertInfo implements Serializable, Cloneable {

	private int id;
	private int ranking;
	private String username;
	private String nickname;
	private String image;
	private int experience;
	private int clickCount;
	private int hitCount;
	private int bestowCount;
	private int consumeCount;
	/**
	 * Both BigDecimal amounts start null, so arithmetic on them needs a null check or a prior
	 * setter call.
	 */
	private BigDecimal incomeTotal;
	private BigDecimal balance;	
	private boolean isCharge;
	private boolean isPublished;	
	private BigDecimal defaultPrice;
	private boolean isInvited;
	private int integral;
	private boolean isIntegralCharge;
	
	private int currentIssue;
	private boolean disclaimerAccepted;
	
	/**
	 * Starts null, unlike expertArticles, so callers must set it before iterating over it.
	 */
	private List<ExpertForecast> forecasts;
	private int currentPeriodHit;
	private int currentCombo;
	
    /**
     * Created eagerly so callers can read or fill the detail and article list without a null
     * check.
     */
    private ExpertDetail expertDetail = new ExpertDetail();
    private List<ExpertArticle> expertArticles = new ArrayList<ExpertArticle>();
	
	/**
	 * Under JavaBeans naming, getIsInvited and setIsInvited pair up as a property called
	 * isInvited.
	 */
	public boolean getIsInvited() {
		return isInvited;
	}

	public void setIsInvited(boolean isInvited) {
		this.isInvited = isInvited;
	}

	/**
	 * Under JavaBeans naming, isIntegralCharge() reads a property called integralCharge, while
	 * setIsIntegralCharge writes isIntegralCharge. Mapping by property name sees two different
	 * names here, unlike the getIsCharge and setIsCharge pair below.
	 */
	public boolean isIntegralCharge() {
		return isIntegralCharge;
	}

	public void setIsIntegralCharge(boolean isIntegralCharge) {
		this.isIntegralCharge = isIntegralCharge;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public ExpertDetail getExpertDetail() {
		return expertDetail;
	}

	public void setExpertDetail(ExpertDetail expertDetail) {
		this.expertDetail = expertDetail;
	}

	public List<ExpertArticle> getExpertArticles() {
		return expertArticles;
	}

	public void setExpertArticles(List<ExpertArticle> expertArticles) {
		this.expertArticles = expertArticles;
	}

	public BigDecimal getDefaultPrice() {
		return defaultPrice;
	}

	public void setDefaultPrice(BigDecimal defaultPrice) {
		this.defaultPrice = defaultPrice;
	}

	public int getCurrentIssue() {
		return currentIssue;
	}

	public void setCurrentIssue(int currentIssue) {
		this.currentIssue = currentIssue;
	}


	public boolean getDisclaimerAccepted() {
		return disclaimerAccepted;
	}

	public void setDisclaimerAccepted(boolean disclaimerAccepted) {
		this.disclaimerAccepted = disclaimerAccepted;
	}

	public int getCurrentCombo() {
		return currentCombo;
	}

	public void setCurrentCombo(int currentCombo) {
		this.currentCombo = currentCombo;
	}

	public int getCurrentPeriodHit() {
		return currentPeriodHit;
	}

	public void setCurrentPeriodHit(int currentPeriodHit) {
		this.currentPeriodHit = currentPeriodHit;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getRanking() {
		return ranking;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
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

	public int getExperience() {
		return experience;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}

	public int getClickCount() {
		return clickCount;
	}

	public void setClickCount(int clickCount) {
		this.clickCount = clickCount;
	}

	public int getHitCount() {
		return hitCount;
	}

	public void setHitCount(int hitCount) {
		this.hitCount = hitCount;
	}

	public int getBestowCount() {
		return bestowCount;
	}

	public void setBestowCount(int bestowCount) {
		this.bestowCount = bestowCount;
	}
	
	public int getConsumeCount() {
		return consumeCount;
	}

	public void setConsumeCount(int consumeCount) {
		this.consumeCount = consumeCount;
	}	
	
	public BigDecimal getIncomeTotal() {
		return incomeTotal;
	}

	public void setIncomeTotal(BigDecimal incomeTotal) {
		this.incomeTotal = incomeTotal;
	}

	/**
	 * getIsCharge and setIsCharge share the property name isCharge. ExpertForecast instead reads
	 * the same flag through isCharge().
	 */
	public boolean getIsCharge() {
		return isCharge;
	}

	public void setIsCharge(boolean isCharge) {
		this.isCharge = isCharge;
	}

	public boolean getIsPublished() {
		return isPublished;
	}

	public void setIsPublished(boolean isPublished) {
		this.isPublished = isPublished;
	}	
	
	public List<ExpertForecast> getForecasts() {
		return forecasts;
	}

	public void setForecasts(List<ExpertForecast> forecasts) {
		this.forecasts = forecasts;
	}	

	public String getImage() {
		return image;
	}
	
	/**
	 * Plain string concatenation inserts no separator: the base URL and the stored path are joined
	 * exactly as they are. A null image yields the base URL followed by the text null. The call
	 * reads AppContext.ServerConfig each time, so that configuration must be loaded first.
	 */
	public String getImageUrl() {
		return AppContext.ServerConfig.getSsoServerUrl()+image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/**
	 * Calls toString on the nested detail, the article list and the forecasts, so output grows
	 * with those collections.
	 */
	@Override
	public String toString() {
		return "ExpertInfo{" +
				"id=" + id +
				", ranking=" + ranking +
				", username='" + username + '\'' +
				", nickname='" + nickname + '\'' +
				", image='" + image + '\'' +
				", experience=" + experience +
				", clickCount=" + clickCount +
				", hitCount=" + hitCount +
				", bestowCount=" + bestowCount +
				", consumeCount=" + consumeCount +
				", incomeTotal=" + incomeTotal +
				", balance=" + balance +
				", isCharge=" + isCharge +
				", isPublished=" + isPublished +
				", defaultPrice=" + defaultPrice +
				", isInvited=" + isInvited +
				", expertDetail=" + expertDetail +
				", expertArticles=" + expertArticles +
				", currentIssue=" + currentIssue +
				", disclaimerAccepted=" + disclaimerAccepted +
				", forecasts=" + forecasts +
				", currentPeriodHit=" + currentPeriodHit +
				", currentCombo=" + currentCombo +
				'}';
	}
}
