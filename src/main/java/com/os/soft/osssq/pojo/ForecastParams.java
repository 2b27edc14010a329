package com.os.soft.osssq.pojo;

import android.util.Log;

/**
 * Plain holder for one set of forecast parameters. Every field is a primitive or a String, so a
 * shallow clone shares nothing that either copy can change in place.
 */
public class ForecastParams implements Cloneable {
	private long id;
	private String userName;
	private String createdDate;
	private String lastUpdate;
	private int association;
	private int generation;
	private float mutateRate;
	private float crossRate;
	private float fixRate;
	private int type;
	private boolean isUpload;

	/**
	 * Defaults for a new parameter set. The id starts at -1 rather than 0, and uploading starts
	 * enabled.
	 */
	public ForecastParams() {
		this.id = -1;
		this.association = 49;
		this.generation = 118;
		this.mutateRate = 0.0618f;
		this.crossRate = 0.618f;
		this.fixRate = 0.0618f;
		this.isUpload = true;
	}
	
	/**
	 * Shallow copy through Object.clone. The class implements Cloneable, so the catch branch is
	 * not reached. If it were, the error is logged and null is returned instead of thrown.
	 */
	@Override
	public ForecastParams clone() {
		ForecastParams forecastParams = null;
		try {
			forecastParams = (ForecastParams)super.clone();
		} catch (CloneNotSupportedException e) {
			Log.e(getClass().getSimpleName(), "clone 对象时发生错误。", e);
		}
		
		return forecastParams;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return the createdDate
	 */
	public String getCreatedDate() {
		return createdDate;
	}

	/**
	 * @param createdDate the createdDate to set
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * @return the lastUpdate
	 */
	public String getLastUpdate() {
		return lastUpdate;
	}

	/**
	 * @param lastUpdate the lastUpdate to set
	 */
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	/**
	 * @return the association
	 */
	public int getAssociation() {
		return association;
	}

	/**
	 * @param association the association to set
	 */
	public void setAssociation(int association) {
		this.association = association;
	}

	/**
	 * @return the generation
	 */
	public int getGeneration() {
		return generation;
	}

	/**
	 * @param generation the generation to set
	 */
	public void setGeneration(int generation) {
		this.generation = generation;
	}

	/**
	 * @return the mutateRate
	 */
	public float getMutateRate() {
		return mutateRate;
	}

	/**
	 * @param mutateRate the mutateRate to set
	 */
	public void setMutateRate(float mutateRate) {
		this.mutateRate = mutateRate;
	}

	/**
	 * @return the crossRate
	 */
	public float getCrossRate() {
		return crossRate;
	}

	/**
	 * @param crossRate the crossRate to set
	 */
	public void setCrossRate(float crossRate) {
		this.crossRate = crossRate;
	}

	/**
	 * @return the fixRate
	 */
	public float getFixRate() {
		return fixRate;
	}

	/**
	 * @param fixRate the fixRate to set
	 */
	public void setFixRate(float fixRate) {
		this.fixRate = fixRate;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the isUpload
	 */
	public boolean getIsUpload() {
		return isUpload;
	}

	/**
	 * @param isUpload the isUpload to set
	 */
	public void setIsUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}

	@Override
	public String toString() {
		return "ForecastParams [id=" + id + ", userName=" + userName
				+ ", createdDate=" + createdDate + ", lastUpdate=" + lastUpdate
				+ ", association=" + association + ", generation=" + generation
				+ ", mutateRate=" + mutateRate + ", crossRate=" + crossRate
				+ ", fixRate=" + fixRate + ", type=" + type + ", isUpload="
				+ isUpload + "]";
	}
}
