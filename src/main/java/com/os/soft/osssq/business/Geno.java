/*
 * Base gene holding a lottery colour and number; the colour is stored as an enum and exposed as
 * its integer code. isValid accepts reds 1..33 and blues 1..16 and rejects any other colour. The
 * no-argument form starts as red with number 0, which isValid rejects.
 */
package com.os.soft.osssq.business;

import app.config2.LotteryEnums;

import java.io.Serializable;

/**
 * 基因总抽象
 */
public class Geno implements Serializable {
	private static final long serialVersionUID = 5285686023665780495L;

	public static final int Color_Black = 0xFF000000;
	private LotteryEnums.ColorType color = LotteryEnums.ColorType.Red;
	private int number = 0;

	public Geno(){}

	public Geno(LotteryEnums.ColorType color, int number) {
		this.color = color;
		this.number = number;
	}
	public int getColor() {
		return color.getCode();
	}

	public void setColor(int Color) {
		this.color = LotteryEnums.ColorType.fromCode(Color);
	}
	public void setColor(LotteryEnums.ColorType color) {
		this.color = color;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public boolean isValid() {
		if (color == LotteryEnums.ColorType.Red)
			return number > 0 && number < 34;
		else if (color == LotteryEnums.ColorType.Blue)
			return number > 0 && number < 17;
		return false;
	}
}
