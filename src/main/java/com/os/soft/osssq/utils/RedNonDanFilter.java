package com.os.soft.osssq.utils;

import com.os.soft.osssq.pojo.PlanNumber;

/**
 * Accepts red numbers that are not marked as dan; blue numbers never match.
 */
final class RedNonDanFilter implements Functions.Predicate<PlanNumber> {
	@Override
	public boolean matches(PlanNumber t) {
		return t.getColor() == Constants2.LotteryEnums.ColorType.Red && !t.getIsDan();
	}
}
