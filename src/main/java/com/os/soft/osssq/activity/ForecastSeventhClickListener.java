/*
 * On click, passes red12View with the arguments 4 and 12 to activity.onBallsSelected; the second
 * value matches the panel's name.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastSeventhClickListener implements View.OnClickListener {

	final ContentPostForecastActivity activity;

	ForecastSeventhClickListener(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBallsSelected(activity.red12View, 4, 12);//选红球(12个)
	}

}
