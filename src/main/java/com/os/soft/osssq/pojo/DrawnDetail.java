package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * One prize level of a draw: how many bets won it and the amount of each.
 */
public class DrawnDetail implements Serializable {
	private static final long serialVersionUID = 543328674854945735L;

	private int level;
	private int count;
	private int amount;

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
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
}
