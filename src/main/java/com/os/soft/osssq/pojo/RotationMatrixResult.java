/*
 * Serializable holder for one computed result: the source numbers, the plans derived from them,
 * two integer counts and two date strings. Both lists start as empty ArrayLists, so the getters
 * return a non-null list until a setter replaces it, and callers can append through the returned
 * list directly. toString prints every field except id.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RotationMatrixResult implements Serializable {
	
	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -2969872053844315269L;
	/**
	 * Transient, so Java serialization skips it and a deserialized instance has id 0 until setId
	 * is called.
	 */
	private transient long id;
	private List<PlanNumber> sourceNumbers = new ArrayList<PlanNumber>();
	private List<Plan> resultPlans = new ArrayList<Plan>();
	private String lastupdate;
	private String createDate;
	private int hopeHitCount;
	private int ensureCount;
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public List<PlanNumber> getSourceNumbers() {
		return sourceNumbers;
	}
	
	public void setSourceNumbers(List<PlanNumber> sourceNumbers) {
		this.sourceNumbers = sourceNumbers;
	}
	
	public List<Plan> getResultPlans() {
		return resultPlans;
	}
	
	public void setResultPlans(List<Plan> resultPlans) {
		this.resultPlans = resultPlans;
	}

	public int getHopeHitCount() {
		return hopeHitCount;
	}

	public void setHopeHitCount(int hopeHitCount) {
		this.hopeHitCount = hopeHitCount;
	}

	public int getEnsureCount() {
		return ensureCount;
	}

	public void setEnsureCount(int ensureCount) {
		this.ensureCount = ensureCount;
	}
	
	public String getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(String lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	@Override
	public String toString() {
		return "RotationMatrixResult [sourceNumbers=" + sourceNumbers
				+ ", resultPlans=" + resultPlans + ", lastupdate=" + lastupdate
				+ ", createDate=" + createDate + ", hopeHitCount="
				+ hopeHitCount + ", ensureCount=" + ensureCount + "]";
	}
	
}
