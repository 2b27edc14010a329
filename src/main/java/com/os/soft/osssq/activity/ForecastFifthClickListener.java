/*
 * On click, passes redDan2View with the arguments 2 and 2 to activity.onBallsSelected, which does
 * all of the work.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastFifthClickListener implements View.OnClickListener {

	final ContentPostForecastActivity activity;

	ForecastFifthClickListener(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBallsSelected(activity.redDan2View, 2, 2);//选胆2
	}
}
