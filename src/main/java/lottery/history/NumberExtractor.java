package lottery.history;

import common.Converter;

import com.os.soft.osssq.pojo.DrawnNumber;

/**
 * Maps a drawn number to its plain value and drops its color.
 */
class NumberExtractor implements Converter<DrawnNumber, Integer> {
	@Override
	public Integer apply(DrawnNumber drawnNumber) {
		return drawnNumber.getNumber();
	}
}
