/*
 * Wraps one int point total as serializable data, so it can be passed or stored as an object.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * The points of the current user.
 */
public class Integral implements Serializable {
	private static final long serialVersionUID = 87511851569315572L;

	private int integral;

	public int getIntegral() {
		return integral;
	}
	public void setIntegral(int integral) {
		this.integral = integral;
	}
}
