package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * One prize level a favorite plan won in an issue and how many times.
 */
public class FavoriteAward implements Serializable {
	private static final long serialVersionUID = 600208792294358L;

	private int issue;
	private int level;
	private int count;

	public int getIssue() {
		return issue;
	}
	public void setIssue(int issue) {
		this.issue = issue;
	}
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
