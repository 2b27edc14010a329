/*
 * Guava predicate that keeps only plan numbers that are red and whose isDan flag is false.
 */
package com.os.soft.osssq.utils;

import com.google.common.base.Predicate;
import com.os.soft.osssq.pojo.PlanNumber;
import app.config2.LotteryEnums;


final class RedNonDanFilter implements Predicate<PlanNumber> {
	@Override
	public boolean apply(PlanNumber t) {
		return t.getColor() == LotteryEnums.ColorType.Red && !t.getIsDan();
	}
}
