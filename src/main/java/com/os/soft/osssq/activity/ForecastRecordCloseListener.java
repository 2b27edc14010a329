/*
 * Closes the forecast record screen by finishing its activity when the attached view is clicked.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastRecordCloseListener implements View.OnClickListener {
	final ContentForecastRecordActivity activity;
	ForecastRecordCloseListener(ContentForecastRecordActivity self) {
		this.activity = self;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
