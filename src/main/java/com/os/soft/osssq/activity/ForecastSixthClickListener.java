/*
 * On click, passes redDan3View with the arguments 3 and 3 to activity.onBallsSelected, which does
 * all of the work.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ForecastSixthClickListener implements View.OnClickListener {

	final ContentPostForecastActivity activity;

	ForecastSixthClickListener(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBallsSelected(activity.redDan3View, 3, 3);//选胆3
	}

}
