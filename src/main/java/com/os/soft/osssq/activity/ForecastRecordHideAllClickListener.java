/*
 * Toggles the issue selector and hides the red-ball and blue-ball selectors, so at most one of the
 * three drop-downs is open after a click. Clicks within 500 ms of the last accepted one are
 * ignored.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastRecordHideAllClickListener implements View.OnClickListener {
	final ContentForecastRecordActivity activity;
	private long lastClickTime;
	
	ForecastRecordHideAllClickListener(ContentForecastRecordActivity self) {
		this.activity = self;
		this.lastClickTime = 0;
	}
	
	@Override
	public void onClick(View arg0) {
		if (System.currentTimeMillis() - lastClickTime < 500) {
			return;
		}
		this.lastClickTime = System.currentTimeMillis();
		activity.redBallHitsSelectView.setVisibility(View.GONE);
		activity.blueBallSelectView.setVisibility(View.GONE);
		activity.issueSelectView.toggle();
	}
}
