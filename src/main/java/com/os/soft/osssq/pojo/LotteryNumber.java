/*
 * Contract pairing a color type with an integer number, which PlanNumber implements.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums;

public interface LotteryNumber {
	void setColor(LotteryEnums.ColorType color);

	LotteryEnums.ColorType getColor();

	void setNumber(int number);

	int getNumber();
}
