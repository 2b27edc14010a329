/*
 * Carries an award page link and a flag for whether there is an award, as plain data with no
 * logic.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * The award page sent with the data collection.
 */
public class AwardInfo implements Serializable {
	private static final long serialVersionUID = 407495074674706211L;

	private String url;
	/**
	 * Defaults to false when never set, and url defaults to null.
	 */
	private boolean haveAward;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public boolean getHaveAward() {
		return haveAward;
	}
	public void setHaveAward(boolean haveAward) {
		this.haveAward = haveAward;
	}
}
