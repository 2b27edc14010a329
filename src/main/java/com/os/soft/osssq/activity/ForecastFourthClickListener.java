/*
 * On click, passes redDan1View with the arguments 1 and 1 to activity.onBallsSelected, which
 * handles the selection itself.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastFourthClickListener implements View.OnClickListener {

	final ContentPostForecastActivity activity;

	ForecastFourthClickListener(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBallsSelected(activity.redDan1View, 1, 1);//选胆1
	}

}
