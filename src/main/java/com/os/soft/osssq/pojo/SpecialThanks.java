/*
 * Serializable holder of one entry in the thanks list: a numeric type, the user's name and an
 * explanation, set and read through plain getters and setters.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * One name in the thanks list; type is a ThankType ordinal.
 */
public class SpecialThanks implements Serializable {
	private static final long serialVersionUID = 826787563572946052L;

	/**
	 * Kept as a plain int, so reading it back as a ThankType relies on that enum keeping its
	 * constant order.
	 */
	private int type;
	private String userName;
	private String explain;

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getExplain() {
		return explain;
	}
	public void setExplain(String explain) {
		this.explain = explain;
	}
}
