/*
 * On click, passes blue5View with the arguments 7 and 5 to activity.onBallsSelected; the second
 * value matches the panel's count.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastThirdClickListener implements View.OnClickListener {

	final ContentPostForecastActivity activity;

	ForecastThirdClickListener(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBallsSelected(activity.blue5View, 7, 5);//选蓝球(5个)
	}

}
