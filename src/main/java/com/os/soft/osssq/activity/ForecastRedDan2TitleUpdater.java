/*
 * Rewrites the redDan2View title as its label plus the panel's current selection size in brackets.
 * The count argument is ignored, so two chosen balls give " (2)".
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ManualChoicePanel;

class ForecastRedDan2TitleUpdater extends ManualChoicePanel.OnStatusChangeListener {

	final ContentPostForecastActivity activity;

	ForecastRedDan2TitleUpdater(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatusChanged(int count) {
		activity.redDan2View.setTitleText(activity.getString(R.string.rankingType_red_dan2) + " (" + activity.redDan2View.getSelectedBalls().size() + ")");
	}
}
