/*
 * Plain data for a user's forecast filter: id, owner, an upload flag, created and last-update
 * times as strings, and the list of detail rows.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A user's forecast filter: its conditions are the ForecastFilterDetail rows with its id.
 */
public class ForecastFilter implements Serializable {
	private static final long serialVersionUID = 565379285767744759L;

	private long id;
	private String userName;
	/**
	 * False until set, and exposed through getIsUpload and setIsUpload.
	 */
	private boolean isUpload;
	/**
	 * Dates are strings here, unlike the Date fields of the wallet classes, so parsing is left to
	 * callers.
	 */
	private String createdDate;
	private String lastUpdate;
	/**
	 * Null until set. Nothing here fills this list or matches its rows to this filter's id.
	 */
	private List<ForecastFilterDetail> forecastFilterDetails;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public boolean getIsUpload() {
		return isUpload;
	}
	public void setIsUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}
	public String getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public String getLastUpdate() {
		return lastUpdate;
	}
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	public List<ForecastFilterDetail> getForecastFilterDetails() {
		return forecastFilterDetails;
	}
	public void setForecastFilterDetails(List<ForecastFilterDetail> forecastFilterDetails) {
		this.forecastFilterDetails = forecastFilterDetails;
	}
}
