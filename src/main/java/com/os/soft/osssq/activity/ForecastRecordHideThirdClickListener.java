/*
 * Toggles the blue-ball selector and hides the issue and red-ball selectors, so at most one of the
 * three drop-downs stays open. Clicks within 500 ms of the last accepted one are dropped.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastRecordHideThirdClickListener implements View.OnClickListener {
	final ContentForecastRecordActivity activity;
	private long lastClickTime;
	
	ForecastRecordHideThirdClickListener(ContentForecastRecordActivity self) {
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
		activity.redBallHitsSelectView.setVisibility(View.GONE);
		activity.blueBallSelectView.toggle();
	}
}
