/*
 * Holds the current issue and its draw date plus a countdown. setTicks stores a remaining duration
 * and stamps the wall-clock time; getTicks subtracts the time elapsed since then and never returns
 * less than zero.
 */
package com.os.soft.osssq.pojo;

public class CurrentGame {
	
	private transient long createTimeMillis;//毫秒
	
	private int issue;
	private String drawnDate;
	public int getIssue() {
		return issue;
	}
	public void setIssue(int issue) {
		this.issue = issue;
	}
	public String getDrawnDate() {
		return drawnDate;
	}
	public void setDrawnDate(String drawnDate) {
		this.drawnDate = drawnDate;
	}
	
	private long ticks;
	public long getTicks() {
		// For example, after setTicks(60000), a read 15000 ms later returns 45000, and a read
		// 70000 ms later returns 0. If setTicks was never called, createTimeMillis is 0, so the
		// whole epoch counts as elapsed.
		long delTime = System.currentTimeMillis() - createTimeMillis;
		long result = ticks - delTime;
		return result >= 0 ? result : 0;
	}
	public void setTicks(long ticks) {
		this.ticks = ticks;
		createTimeMillis = System.currentTimeMillis();
	}
}
