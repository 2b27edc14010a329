/*
 * On click, passes red20View with 5 and 20 to activity.onBallsSelected; the second value equals
 * the count in the panel's name.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastFirstClickListener implements View.OnClickListener {

	final ContentPostForecastActivity activity;

	ForecastFirstClickListener(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBallsSelected(activity.red20View, 5, 20);
	}

}
