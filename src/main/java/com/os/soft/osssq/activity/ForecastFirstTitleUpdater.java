/*
 * Keeps the red20View title in the form "label (n)". Here n is taken from the panel's
 * selected-ball list rather than from the count argument, so three chosen balls give a title
 * ending in " (3)".
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ManualChoicePanel;

class ForecastFirstTitleUpdater extends ManualChoicePanel.OnStatusChangeListener {

	final ContentPostForecastActivity activity;

	ForecastFirstTitleUpdater(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatusChanged(int count) {
		activity.red20View.setTitleText(activity.getString(R.string.rankingType_red_20) + " (" + activity.red20View.getSelectedBalls().size() + ")");
	}

}
