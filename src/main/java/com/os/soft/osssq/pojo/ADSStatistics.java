/*
 * Tracks three counters (shows, plays, downloads) for one item identified by an integer oid. Every
 * field starts at zero. Callers either bump a counter by one through an inc method or overwrite it
 * through its setter.
 */
package com.os.soft.osssq.pojo;

public class ADSStatistics {
	
	private int oid;

	private int showCount;
	private int playCount;
	private int downLoadCount;
	
	public ADSStatistics(){
		oid = 0;
		showCount = 0;
		playCount = 0;
		downLoadCount = 0;
	}
	
	/**
	 * Adds one with plain int arithmetic. A counter already at Integer.MAX_VALUE wraps to
	 * Integer.MIN_VALUE on the next call.
	 */
	public void incShowCount() {
		this.showCount += 1;
	}

	public void incPlayCount() {
		this.playCount += 1;
	}
	
	/**
	 * Writes the same downLoadCount field that getDownLoadCount and setDownLoadCount use, even
	 * though its name is spelled differently.
	 */
	public void incDownloadCount() {
		this.downLoadCount += 1;
	}

	public int getOid() {
		return oid;
	}

	public void setOid(int oid) {
		this.oid = oid;
	}

	public int getShowCount() {
		return showCount;
	}

	public void setShowCount(int showCount) {
		this.showCount = showCount;
	}

	public int getPlayCount() {
		return playCount;
	}

	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}

	public int getDownLoadCount() {
		return downLoadCount;
	}

	public void setDownLoadCount(int downLoadCount) {
		this.downLoadCount = downLoadCount;
	}
	
	@Override
	public String toString() {
		return "ADSStatistics [oid=" + oid + ", showCount=" + showCount
				+ ", playCount=" + playCount + ", downLoadCount="
				+ downLoadCount + "]";
	}	
}
