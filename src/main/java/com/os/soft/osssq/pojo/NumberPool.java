/*
 * Plain data for one pool number: a boxed id that may be null, the number as text, and an int
 * status.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * One number of the 1772 pool; status is a LockState ordinal.
 */
public class NumberPool implements Serializable {
	private static final long serialVersionUID = 397945107392744202L;

	private Long id;
	private String number;
	/**
	 * Any int is accepted, with no range check.
	 */
	private int status;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
