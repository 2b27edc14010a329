package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums;

import java.io.Serializable;

/**
 * Equality covers only color, isDan and number. Two numbers with different id or planId still
 * compare equal and collapse to one entry in a HashSet.
 */
public class PlanNumber implements LotteryNumber, Serializable {
	private static final long serialVersionUID = 808516559674933436L;
	protected long id;
	protected long planId;
	protected LotteryEnums.ColorType color;
	protected int number;
	private boolean isDan;

	/**
	 * Color starts as Red, so an unset number is never null-coloured.
	 */
	public PlanNumber() {
		this.color = LotteryEnums.ColorType.Red;
	}

	/**
	 * Uses the same three fields as equals. Changing one of them while the object sits in a hash
	 * set or map leaves it under the old hash, where lookups no longer find it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((color == null) ? 0 : color.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (isDan ? 1231 : 1237);
		result = prime * result + number;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes, so a subclass instance never equals a plain PlanNumber.
		if (getClass() != obj.getClass())
			return false;
		PlanNumber other = (PlanNumber) obj;
		if (color != other.color)
			return false;
		if (isDan != other.isDan)
			return false;
		if (number != other.number)
			return false;
		return true;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the planId
	 */
	public long getPlanId() {
		return planId;
	}

	/**
	 * @param planId
	 *            the planId to set
	 */
	public void setPlanId(long planId) {
		this.planId = planId;
	}

	/**
	 * @return the color
	 */
	public LotteryEnums.ColorType getColor() {
		return color;
	}

	/**
	 * @param color
	 *            the color to set
	 */
	public void setColor(LotteryEnums.ColorType color) {
		this.color = color;
	}

	/**
	 * @return the number
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * @param number
	 *            the number to set
	 */
	public void setNumber(int number) {
		this.number = number;
	}

	/**
	 * @return the isDan
	 */
	public boolean getIsDan() {
		return isDan;
	}

	/**
	 * @param isDan
	 *            the isDan to set
	 */
	public void setIsDan(boolean isDan) {
		this.isDan = isDan;
	}

	@Override
	public String toString() {
		return "PlanNumber [id=" + id + ", planId=" + planId + ", number=" + number + ", isDan=" + isDan + ", color="
				+ color + "]";
	}

}
