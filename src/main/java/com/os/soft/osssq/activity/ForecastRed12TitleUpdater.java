/*
 * Rewrites the red12View title as its label followed by the panel's current selected-ball count in
 * brackets; with five balls chosen the title ends in " (5)".
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ManualChoicePanel;

class ForecastRed12TitleUpdater extends ManualChoicePanel.OnStatusChangeListener {

	final ContentPostForecastActivity activity;

	ForecastRed12TitleUpdater(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatusChanged(int count) {
		activity.red12View.setTitleText(activity.getString(R.string.rankingType_red_12) + " (" + activity.red12View.getSelectedBalls().size() + ")");
	}
}
