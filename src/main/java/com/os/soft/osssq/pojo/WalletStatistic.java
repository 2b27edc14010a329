/*
 * Plain mutable holder for three float sums, each starting at 0.0f, so an instance that was never
 * filled reports zero for all three rather than a missing value.
 */
package com.os.soft.osssq.pojo;

public class WalletStatistic {
	
	private float sumAble = 0.0f;
	private float sumFreeze = 0.0f;
	private float sumHeap = 0.0f;
	
	public float getSumAble() {
		return sumAble;
	}
	
	public void setSumAble(float sumAble) {
		this.sumAble = sumAble;
	}
	
	public float getSumFreeze() {
		return sumFreeze;
	}
	
	public void setSumFreeze(float sumFreeze) {
		this.sumFreeze = sumFreeze;
	}
	
	public float getSumHeap() {
		return sumHeap;
	}
	
	public void setSumHeap(float sumHeap) {
		this.sumHeap = sumHeap;
	}
	
}
