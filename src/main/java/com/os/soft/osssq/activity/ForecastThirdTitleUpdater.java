/*
 * Rewrites the blue5View title as its label plus the panel's current selected-ball count in
 * brackets; four chosen balls give a title ending in " (4)".
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ManualChoicePanel;

class ForecastThirdTitleUpdater extends ManualChoicePanel.OnStatusChangeListener {

	final ContentPostForecastActivity activity;

	ForecastThirdTitleUpdater(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatusChanged(int count) {
		activity.blue5View.setTitleText(activity.getString(R.string.rankingType_blue_5) + " (" + activity.blue5View.getSelectedBalls().size() + ")");
	}

}
