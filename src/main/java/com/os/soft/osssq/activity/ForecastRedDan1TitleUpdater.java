/*
 * Rewrites the redDan1View title as its label and the number of balls currently selected in that
 * panel, read from the panel itself, for example " (1)" for one ball.
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ManualChoicePanel;

class ForecastRedDan1TitleUpdater extends ManualChoicePanel.OnStatusChangeListener {

	final ContentPostForecastActivity activity;

	ForecastRedDan1TitleUpdater(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatusChanged(int count) {
		activity.redDan1View.setTitleText(activity.getString(R.string.rankingType_red_dan1) + " (" + activity.redDan1View.getSelectedBalls().size() + ")");
	}
}
