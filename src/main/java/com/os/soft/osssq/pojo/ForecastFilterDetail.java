/*
 * Stores one condition of a forecast filter, tied to its parent by filterId. The condition is a
 * BetType on the left, a FilterOperator, and a raw string on the right. The operator's field and
 * accessors are spelled opeartor, so any mapping by property name must use that exact spelling.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.BetType;
import app.config2.LotteryEnums.FilterOperator;

public class ForecastFilterDetail {
	private long id;
	private long filterId;
	private BetType left;
	private FilterOperator opeartor;
	private String right;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getFilterId() {
		return filterId;
	}
	public void setFilterId(long filterId) {
		this.filterId = filterId;
	}
	public BetType getLeft() {
		return left;
	}
	public void setLeft(BetType left) {
		this.left = left;
	}
	
	public FilterOperator getOpeartor() {
		return opeartor;
	}
	public void setOpeartor(FilterOperator opeartor) {
		this.opeartor = opeartor;
	}
	
	public String getRight() {
		return right;
	}
	public void setRight(String right) {
		this.right = right;
	}	
}
