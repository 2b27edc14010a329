/*
 * Represents one draw: issue, date, pool, sales, the drawn numbers, detail rows and omission
 * statistics, plus table and column name constants for storage. equals and hashCode look only at
 * issue and the numbers list. Two records with the same issue and the same numbers in the same
 * order are therefore equal even if id, date, pool, sales or details differ. clone is shallow, so
 * a copy shares its numbers list, details list and omission object with the original.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrawnData implements Serializable, Cloneable{
	private static final long serialVersionUID = 1L;
	
	public final static String TableName = "tbl_drawn_data";
	public final static String Key_Id = "id";
	public final static String Key_Issue = "issue";
	public final static String Key_Date = "date";
	public final static String Key_Pool = "pool";
	public final static String Key_Sales = "sales";
	
	private int id;
	private int issue;
	private String date;
	private int pool;//奖池	
	private long sales;
	
	private List<DrawnNumber> numbers;
	private List<DrawnDetail> details;
	private Omissions omission;
	
	/**
	 * Only the two lists are created here; date and omission stay null until set.
	 */
	public DrawnData(){
		numbers = new ArrayList<DrawnNumber>();
		details = new ArrayList<DrawnDetail>();
	}
	
	@Override
	public DrawnData clone()
	{
		try {
			// Object.clone cannot fail here because the class implements Cloneable, hence the
			// AssertionError. The result shares every list and object reference with the original.
			return (DrawnData) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError("impossible");
		}
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + issue;
		// List.hashCode is defined to depend on element order, so the same numbers in a different
		// order hash differently. Each element contributes through DrawnNumber.hashCode, which
		// uses only color and number.
		result = prime * result + ((numbers == null) ? 0 : numbers.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means a subclass instance is never equal to a plain DrawnData.
		if (this.getClass() != obj.getClass())
			return false;
		DrawnData other = (DrawnData) obj;
		if (this.issue != other.issue)
			return false;
		if (this.numbers == null) {
			if (other.numbers != null)
				return false;
		} else if (!this.numbers.equals(other.numbers))
			return false;
		return true;
	}
	
	public Omissions getOmission() {
		return omission;
	}
	public void setOmission(Omissions omission) {
		this.omission = omission;
	}	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIssue() {
		return issue;
	}
	public void setIssue(int issue) {
		this.issue = issue;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getPool() {
		return pool;
	}
	public void setPool(int pool) {
		this.pool = pool;
	}
	public long getSales() {
		return sales;
	}
	public void setSales(long sales) {
		this.sales = sales;
	}
	public List<DrawnNumber> getNumbers() {
		return numbers;
	}
	public void setNumbers(List<DrawnNumber> numbers) {
		this.numbers = numbers;
	}
	public List<DrawnDetail> getDetails() {
		return details;
	}
	public void setDetails(List<DrawnDetail> details) {
		this.details = details;
	}
	/**
	 * Leaves out pool and sales.
	 */
	@Override
	public String toString() {
		return "DrawnData [id=" + id + ", issue=" + issue + ", date=" + date
				+ ", numbers=" + numbers + ", details=" + details
				+ ", omission=" + omission + "]";
	}
}
