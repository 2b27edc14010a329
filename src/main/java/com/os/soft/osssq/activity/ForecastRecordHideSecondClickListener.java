/*
 * Toggles the red-ball hit selector and hides the issue and blue-ball selectors, so at most one of
 * the three drop-downs stays open. Clicks within 500 ms of the last accepted one are dropped.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastRecordHideSecondClickListener implements View.OnClickListener {
	final ContentForecastRecordActivity activity;
	private long lastClickTime;
	
	ForecastRecordHideSecondClickListener(ContentForecastRecordActivity self) {
		this.activity = self;
		this.lastClickTime = 0;
	}
	@Override
	public void onClick(View arg0) {
		if (System.currentTimeMillis() - lastClickTime < 500) {
			return;
		}
		this.lastClickTime = System.currentTimeMillis();
		activity.issueSelectView.setVisibility(View.GONE);
		activity.blueBallSelectView.setVisibility(View.GONE);
		activity.redBallHitsSelectView.toggle();
	}
}
