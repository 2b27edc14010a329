/*
 * Serializable holder of one promotion page: its id, its url and whether the user has already
 * joined it, set and read through plain getters and setters.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * The promotion page sent with the data collection.
 */
public class PromotionInfo implements Serializable {
	private static final long serialVersionUID = 226320981332384461L;

	private String id;
	private String url;
	/**
	 * Defaults to false until setAlreadyJoined is called.
	 */
	private boolean alreadyJoined;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public boolean getAlreadyJoined() {
		return alreadyJoined;
	}
	public void setAlreadyJoined(boolean alreadyJoined) {
		this.alreadyJoined = alreadyJoined;
	}
}
