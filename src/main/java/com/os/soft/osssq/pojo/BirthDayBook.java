/*
 * Holds two texts for a birthday reading, a character text and a detail text, with no logic;
 * LuckyPlan carries one of these.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * The text shown for a birthday: its character and details.
 */
public class BirthDayBook implements Serializable {
	private static final long serialVersionUID = 916457066559096664L;

	private String character;
	private String birthDayDetail;

	public String getCharacter() {
		return character;
	}
	public void setCharacter(String character) {
		this.character = character;
	}
	public String getBirthDayDetail() {
		return birthDayDetail;
	}
	public void setBirthDayDetail(String birthDayDetail) {
		this.birthDayDetail = birthDayDetail;
	}
}
