/*
 * Opens the draw detail screen for the selected issue, passing the activity's drawn data for that
 * issue as the serializable "drawnData" extra. Clicks within 800 ms of the last accepted one are
 * ignored.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import app.common2.ActivityUtils;

import java.io.Serializable;

class ForecastRecordDetailClickListener implements View.OnClickListener {
	final ContentForecastRecordActivity activity;
	private long lastClickTime;
	
	ForecastRecordDetailClickListener(ContentForecastRecordActivity self) {
		this.activity = self;
		this.lastClickTime = 0;
	}
	
	@Override
	public void onClick(View arg0) {
		if (System.currentTimeMillis() - lastClickTime < 800) {
			return;
		}
		this.lastClickTime = System.currentTimeMillis();
		Bundle bundle = new Bundle();
		bundle.putSerializable("drawnData",
				(Serializable) activity.drawnDataByIssue.get(activity.selectedIssue));
		ActivityUtils.startActivity(activity, ContentDrawnDetailActivity.class,
				bundle);
	}
}
