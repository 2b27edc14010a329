/*
 * Red Geno whose setNumber accepts only 1 to 33; values outside that range are ignored and the
 * previous number stays.
 */
package com.os.soft.osssq.business;

import app.config2.LotteryEnums.ColorType;

public class RedGeno extends Geno {
	private static final long serialVersionUID = 1L;

	public RedGeno() {
		setColor(ColorType.Red);
	}

	public RedGeno(int number) {
		this();
		setNumber(number);
	}

	@Override
	public void setNumber(int number) {
		if (number <= 33 && number >= 1) {
			super.setNumber(number);
		}
	}
}
