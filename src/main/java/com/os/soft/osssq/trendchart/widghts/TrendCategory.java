package com.os.soft.osssq.trendchart.widghts;

public enum TrendCategory {
	/** 红球走势图 */
	Red(33),
	
	/** 蓝球走势图 */
	Blue(16),

	/** 开奖走势图 */
	DrawnNumber(7),

	/** 质合 */
	PrimeComposite(7),

	/** 奇偶 */
	OddEven(7),

	/** 大小 */
	BigSmall(7),

	Ratio012(3),

	/** 3分区 */
	Region3Partition(3),

	/** 和值 */
	Sum(1);

	/**
	 * The count fixed for each category, for example 33 for Red and 1 for Sum.
	 */
	public final int count;

	TrendCategory(int count) {
		this.count = count;
	}
}
