/*
 * Carries one expert forecast for an issue: the expert id, issue text, PK flags, price and charge
 * flag, drawn numbers as text, hit count, consume and bestow income, experience and clicks, two
 * lists of forecast details and an explanation text. No serialVersionUID is declared, so Java
 * derives one from the class shape, and any field change alters it. The constructor sets only
 * explain; the lists and BigDecimal fields start null.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ExpertForecast implements Serializable, Cloneable{

	private int id;
	private int expertInfoId;
	/**
	 * Issue is held as a String here, whereas DrawnData and BoughtPlan hold it as an int.
	 */
	private String issue;
	private boolean isPk;
	private boolean pkWin;
	private BigDecimal price;
	private boolean isCharge;
	private String drawnNumbers;
	private int hitCount;
	private BigDecimal consumeIncome;
	private int experience;
	private int clickCount;
	private BigDecimal bestowIncome;
	
	/**
	 * Both detail lists start null until a setter supplies them.
	 */
	private List<ExpertForecastDetail> forecastDetails;
	private List<MarsorbotForecastDetail> marsorbotForecastDetails;
	
	private String explain;
	
	public ExpertForecast() {
		// Starts explain as an empty string rather than null, so callers can append to or print it
		// directly.
		explain = "";
	}	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getExpertInfoId() {
		return expertInfoId;
	}
	public void setExpertInfoId(int expertInfoId) {
		this.expertInfoId = expertInfoId;
	}	
	public String getIssue() {
		return issue;
	}
	public void setIssue(String issue) {
		this.issue = issue;
	}
	/**
	 * Under JavaBeans naming, getIsPk and setIsPk together form a property called isPk.
	 */
	public boolean getIsPk() {
		return isPk;
	}
	public void setIsPk(boolean isPk) {
		this.isPk = isPk;
	}	
	public boolean getPkWin() {
		return pkWin;
	}
	public void setPkWin(boolean pkWin) {
		this.pkWin = pkWin;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}	
	public String getDrawnNumbers() {
		return drawnNumbers;
	}
	public void setDrawnNumbers(String drawnNumbers) {
		this.drawnNumbers = drawnNumbers;
	}	
	public int getHitCount() {
		return hitCount;
	}
	public void setHitCount(int hitCount) {
		this.hitCount = hitCount;
	}
	public BigDecimal getConsumeIncome() {
		return consumeIncome;
	}
	public void setConsumeIncome(BigDecimal consumeIncome) {
		this.consumeIncome = consumeIncome;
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

	public BigDecimal getBestowIncome() {
		return bestowIncome;
	}
	public void setBestowIncome(BigDecimal bestowIncome) {
		this.bestowIncome = bestowIncome;
	}
	/**
	 * Under JavaBeans naming, isCharge() reads a property called charge, while setIsCharge writes
	 * one called isCharge. Tools that map by bean property names see these as two different names.
	 */
	public boolean isCharge() {
		return isCharge;
	}
	public void setIsCharge(boolean isCharge) {
		this.isCharge = isCharge;
	}	
	
	public List<ExpertForecastDetail> getForecastDetails() {
		return forecastDetails;
	}
	public void setForecastDetails(List<ExpertForecastDetail> forecastDetails) {
		this.forecastDetails = forecastDetails;
	}	
	
	public List<MarsorbotForecastDetail> getMarsorbotForecastDetails() {
		return marsorbotForecastDetails;
	}

	public void setMarsorbotForecastDetails(
			List<MarsorbotForecastDetail> marsorbotForecastDetails) {
		this.marsorbotForecastDetails = marsorbotForecastDetails;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}
	
	
}
