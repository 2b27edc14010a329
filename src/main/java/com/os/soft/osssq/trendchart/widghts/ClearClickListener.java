/*
 * Resets the expanded manual choice panel by clearing both ball panels, the bet info and the
 * title. It then posts an empty status on the default bus so subscribers, such as
 * TrendManualChoicePanel, show no balls.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.View;

import app.args.ClientHolder;

import java.util.Collections;
import java.util.List;

class ClearClickListener implements View.OnClickListener {
	final ExpandTrendManualChoicePanel panel;
	private long lastClickTime;

	ClearClickListener(ExpandTrendManualChoicePanel panel) {
		this.panel = panel;
		lastClickTime = 0;
	}

	@Override
	public void onClick(View v) {
		// A click within 500 ms of the last accepted one is dropped. lastClickTime starts at 0, so
		// the first click always passes.
		if (System.currentTimeMillis() - lastClickTime < 500L) {
			return;
		} else {
			lastClickTime = System.currentTimeMillis();
			panel.redBallPanel.clearSelection();
			panel.blueBallPanel.clearSelection();
			panel.operationBar.setBetInfo(0L, 0L);
			panel.titleText.setText("");
			// One empty list serves both colours; ManualChoiceStatus copies each into its own
			// ArrayList.
			List<Integer> empty = Collections.emptyList();
			ClientHolder.getDefaultClient().post(new TrendManualChoicePanel.ManualChoiceStatus(empty, empty));
		}

	}
}
