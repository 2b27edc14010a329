/*
 * Guava function mapping a drawn number to its integer value; DrawHistoryList uses it after color
 * filtering.
 */
package lottery.history;

import com.google.common.base.Function;

import com.os.soft.osssq.pojo.DrawnNumber;

class NumberExtractor implements Function<DrawnNumber, Integer> {
	@Override
	public Integer apply(DrawnNumber drawnNumber) {
		return drawnNumber.getNumber();
	}
}
