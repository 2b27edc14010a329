/*
 * Models a single drawn ball: its color and number, plus a row id, the owning data id, its
 * position within the draw, and storage column constants. Color and number come through the
 * LotteryNumber interface. equals and hashCode both use only color and number, so the same ball
 * from different rows, draws or positions counts as equal, and the two methods stay consistent.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.ColorType;

import java.io.Serializable;

public class DrawnNumber implements LotteryNumber, Serializable, Cloneable {
	private static final long serialVersionUID = 1000001L;

	public final static String TableName = "tbl_drawn_number";	
	public final static String Key_Id = "id";
	public final static String Key_Color = "color";
	public final static String Key_Number = "number";
	public final static String Key_DataId = "dataid";
	public final static String Key_Order = "order";
	
	private int id;
	private ColorType color;
	private int number;
	private int dataId;
	private int order;	

	@Override
	protected DrawnNumber clone() {
		try {
			return (DrawnNumber) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError("impossible");
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null color hashes as 0. Otherwise the hash is 31 * (31 + color hash) + number.
		result = prime * result + ((this.color == null) ? 0 : this.color.hashCode());
		result = prime * result + number;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		else if (obj == null)
			return false;
		else if (getClass() != obj.getClass())
			return false;

		DrawnNumber other = (DrawnNumber) obj;
		// Color is compared by reference with !=, not with equals.
		if (this.color != other.color)
			return false;
		else if (this.number != other.number)
			return false;

		return true;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public ColorType getColor() {
		return color;
	}

	@Override
	public void setColor(ColorType color) {
		this.color = color;
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public void setNumber(int number) {
		this.number = number;
	}

	public int getDataId() {
		return dataId;
	}

	public void setDataId(int dataId) {
		this.dataId = dataId;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	@Override
	public String toString() {
		return "DrawnNumber [id=" + id + ", color=" + color + ", number="
				+ number + ", dataId=" + dataId + ", order=" + order + "]";
	}	
}
