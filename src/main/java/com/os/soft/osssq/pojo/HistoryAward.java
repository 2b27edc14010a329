package com.os.soft.osssq.pojo;

/**
 * One award level with its winner count and total money. Both totals are long, so large sums do
 * not wrap at the int limit.
 */
public class HistoryAward {
	private int level;
	private long awardsCount;
	private long awardsMoney;

	/**
	 * @return the level
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * @param level the level to set
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * @return the awardsCount
	 */
	public long getAwardsCount() {
		return awardsCount;
	}

	/**
	 * @param awardsCount the awardsCount to set
	 */
	public void setAwardsCount(long awardsCount) {
		this.awardsCount = awardsCount;
	}

	/**
	 * @return the awardsMoney
	 */
	public long getAwardsMoney() {
		return awardsMoney;
	}

	/**
	 * @param awardsMoney the awardsMoney to set
	 */
	public void setAwardsMoney(long awardsMoney) {
		this.awardsMoney = awardsMoney;
	}

	@Override
	public String toString() {
		return "HistoryAward [level=" + level + ", awardsCount="
				+ awardsCount + ", awardsMoney=" + awardsMoney + "]";
	}

}
