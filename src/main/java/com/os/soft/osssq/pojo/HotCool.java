package com.os.soft.osssq.pojo;

/**
 * Per-index counters in fixed arrays. Red indexes run 0 to 32 and blue indexes 0 to 15.
 */
public class HotCool {
	private int[] redHotCools = new int[33];
	private int[] blueHotCools = new int[16];
	
	/**
	 * @return the redHotCools
	 */
	public int[] getRedHotCools() {
		return redHotCools;
	}
	/**
	 * @param redHotCools the redHotCools to set
	 */
	public void setRedHotCools(int[] redHotCools) {
		this.redHotCools = redHotCools;
	}
	/**
	 * @return the blueHotCools
	 */
	public int[] getBlueHotCools() {
		return blueHotCools;
	}
	/**
	 * @param blueHotCools the blueHotCools to set
	 */
	public void setBlueHotCools(int[] blueHotCools) {
		this.blueHotCools = blueHotCools;
	}
	
	/**
	 * Adds one to the count at index. An index outside the current array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setRedHotCool(int index) {
		int a = redHotCools[index];
		a++;
		redHotCools[index] = a;
	}
	
	public void setBlueHotCool(int index) {
		int a = blueHotCools[index];
		a++;
		blueHotCools[index] = a;
	}
}
