package lottery.history;

import common.Predicate;

import app.config2.LotteryEnums;
import com.os.soft.osssq.pojo.DrawnNumber;

/**
 * Accepts only numbers whose color is the same enum constant given at construction.
 */
class ColorFilter implements Predicate<DrawnNumber> {
	private final LotteryEnums.ColorType color;
	ColorFilter(LotteryEnums.ColorType color) {
		this.color = color;
	}
	@Override
	public boolean test(DrawnNumber drawnNumber) {
		return drawnNumber.getColor() == color;
	}
}
