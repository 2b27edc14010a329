package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * One prize level a bought plan won and how many times.
 */
public class BoughtPlanAward implements Serializable {
	private static final long serialVersionUID = 480431622378493277L;

	private int level;
	private int count;

	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
