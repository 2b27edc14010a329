/*
 * Click listener with an empty handler; attaching it gives a view a click action that does
 * nothing.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastRecordNoOpClickListener implements View.OnClickListener {
	final ContentForecastRecordActivity activity;

	ForecastRecordNoOpClickListener(ContentForecastRecordActivity self) {
		this.activity = self;
	}

	@Override
	public void onClick(View v) {
		// 不做任何处理
	}
}
