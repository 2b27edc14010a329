package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * One level of an achievement and the value that reaches it.
 */
public class AchievementConfigLevel implements Serializable {
	private static final long serialVersionUID = 440156885336545555L;

	private int level;
	private int value;

	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
}
