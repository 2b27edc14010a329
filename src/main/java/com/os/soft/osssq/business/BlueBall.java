/*
 * A blue-coloured ball whose number setter accepts only 1 to 16.
 */
package com.os.soft.osssq.business;

import app.config2.LotteryEnums;

/**
 * @Description 蓝球，号码范围在[1,16]之间
 */
public class BlueBall extends Geno {
	private static final long serialVersionUID = 1L;

	public BlueBall() {
        setColor(LotteryEnums.ColorType.Blue);
    }

    public BlueBall(int number) {
        this();
        setNumber(number);
    }

    @Override
    public void setNumber(int number) {
        // A number outside 1..16 is ignored, so the ball keeps its previous number; BlueBall(0)
        // sets none.
        if (number <= 16 && number >= 1) {
            super.setNumber(number);
        }
    }
    
}
