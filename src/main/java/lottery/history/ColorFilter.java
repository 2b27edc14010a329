/*
 * Guava predicate that keeps a drawn number only when its color is the same enum constant given at
 * construction.
 */
package lottery.history;

import com.google.common.base.Predicate;

import app.config2.LotteryEnums;
import com.os.soft.osssq.pojo.DrawnNumber;

class ColorFilter implements Predicate<DrawnNumber> {
	private final LotteryEnums.ColorType color;
	ColorFilter(LotteryEnums.ColorType color) {
		this.color = color;
	}
	@Override
	public boolean apply(DrawnNumber drawnNumber) {
		return drawnNumber.getColor() == color;
	}
}
