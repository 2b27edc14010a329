/*
 * Orders DrawnNumber objects by the declaration order of their color enum, then by ascending
 * number within one color; LotteryPlanUtils.sortDrawnNumbers sorts with it.
 */
package com.os.soft.osssq.utils;

import com.os.soft.osssq.pojo.DrawnNumber;

import app.config2.LotteryEnums;

import java.util.Comparator;

final class DrawnNumberComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		return compareNumbers((DrawnNumber) o1, (DrawnNumber) o2);
	}

	public int compareNumbers(DrawnNumber n1, DrawnNumber n2) {
		// A null on either side compares as equal to anything.
		if ((null == n1) || (null == n2))
			return 0;
		LotteryEnums.ColorType color1 = n1.getColor();
		LotteryEnums.ColorType color2 = n2.getColor();
		if (color1.equals(color2)) {
			return n1.getNumber() - n2.getNumber();
		}
		return color1.ordinal() - color2.ordinal();
	}
}
