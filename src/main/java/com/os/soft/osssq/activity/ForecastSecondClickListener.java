/*
 * On click, passes blue3View with the arguments 6 and 3 to activity.onBallsSelected; the second
 * value matches the panel's count.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastSecondClickListener implements View.OnClickListener {

	final ContentPostForecastActivity activity;

	ForecastSecondClickListener(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBallsSelected(activity.blue3View, 6, 3);//选蓝球(3个)
	}
}
