/*
 * Rewrites the redDan3View title as its label followed by the panel's selected-ball count in
 * brackets, recomputed on every status change, for example " (3)".
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ManualChoicePanel;

class ForecastRedDan3TitleUpdater extends ManualChoicePanel.OnStatusChangeListener {

	final ContentPostForecastActivity activity;

	ForecastRedDan3TitleUpdater(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatusChanged(int count) {
		activity.redDan3View.setTitleText(activity.getString(R.string.rankingType_red_dan3) + " (" + activity.redDan3View.getSelectedBalls().size() + ")");
	}
}
