/*
 * Rewrites the blue3View title as its label and the panel's live selected-ball count in brackets;
 * three chosen balls give a title ending in " (3)".
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ManualChoicePanel;

class ForecastSecondTitleUpdater extends ManualChoicePanel.OnStatusChangeListener {

	final ContentPostForecastActivity activity;

	ForecastSecondTitleUpdater(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatusChanged(int count) {
		activity.blue3View.setTitleText(activity.getString(R.string.rankingType_blue_3) + " (" + activity.blue3View.getSelectedBalls().size() + ")");
	}

}
