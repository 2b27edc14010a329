/*
 * Singleton cache of red and blue omission arrays and three hot/cold arrays per colour. refresh
 * answers at once once the data is loaded; otherwise it requests the data through SsqApi, and
 * HotCoolResponseListener fills the fields and sets loaded. As a DrawnDataRepository listener, it
 * clears loaded when a newer issue arrives, so the next refresh fetches again.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response;
import app.net.ApiResponse;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.utils.SsqApi;

import java.util.HashMap;

public class OmissionHotCoolCache implements DrawnDataRepository.DrawnDataListener {
	private OmissionHotCoolCache() {
	}

	private static final OmissionHotCoolCache INSTANCE = new OmissionHotCoolCache();

	/**
	 * Registers the listener on every call; whether repeated adds create duplicates depends on
	 * DrawnDataRepository.
	 */
	public static OmissionHotCoolCache getInstance() {
		DrawnDataRepository.addListener(INSTANCE);
		return INSTANCE;
	}
	
	public void refresh(Response.Listener<ApiResponse<HashMap>> listener, Response.ErrorListener... errorListener) {
		if (isLoaded()) {
			// When loaded, the listener receives an empty ApiResponse rather than the data;
			// callers read the data through the getters.
			listener.onResponse(new ApiResponse());
		} else {
			SsqApi.requestHotCoolsMap(DEFAULT_COUNT, new HotCoolResponseListener(this, listener), errorListener);
		}
	}

	public int[] getRedHotCools0() {
		// Getters return copies, so callers cannot change the cache, and they return an empty
		// array before the first load.
		return redHotCools0 == null ? new int[0] : redHotCools0.clone();
	}

	public int[] getRedHotCools1() {
		return redHotCools1 == null ? new int[0] : redHotCools1.clone();
	}

	public int[] getRedHotCools2() {
		return redHotCools2 == null ? new int[0] : redHotCools2.clone();
	}

	public int[] getRedOmissions() {
		return redOmissions == null ? new int[0] : redOmissions.clone();
	}

	public int[] getBlueHotCools0() {
		return blueHotCools0 == null ? new int[0] : blueHotCools0.clone();
	}

	public int[] getBlueHotCools1() {
		return blueHotCools1 == null ? new int[0] : blueHotCools1.clone();
	}

	public int[] getBlueHotCools2() {
		return blueHotCools2 == null ? new int[0] : blueHotCools2.clone();
	}

	public int[] getBlueOmissions() {
		return blueOmissions == null ? new int[0] : blueOmissions.clone();
	}

	/**
	 * Asks for three hot/cold entries, matching indices 0 to 2 read by HotCoolResponseListener.
	 */
	private static final int DEFAULT_COUNT = 3;

	/**
	 * Package-private so HotCoolResponseListener can assign them directly.
	 */
	int[] redOmissions;
	int[] blueOmissions;
	int[] redHotCools0;
	int[] redHotCools1;
	int[] redHotCools2;
	int[] blueHotCools0;
	int[] blueHotCools1;
	int[] blueHotCools2;
	
	/**
	 * Volatile so a value set on the response thread is seen by the thread calling refresh.
	 */
	private volatile boolean loaded = false;

	private boolean isLoaded() {
		return loaded;
	}
	
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
	
	private int lastIssue = 0;

	public int getLastIssue() {
		return lastIssue;
	}

	void setLastIssue(int lastIssue) {
		this.lastIssue = lastIssue;
	}

	@Override
	public void onDrawnDataChanged(DrawnData drawnData) {
		synchronized(this) {
			if (drawnData.getIssue() > getLastIssue()) {
				setLoaded(false);
			}
		}
	}
}
