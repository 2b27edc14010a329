/*
 * Status listener that asks the expanded panel to confirm its selection on every status change
 * from a manual choice panel; the step value is ignored.
 */
package com.os.soft.osssq.trendchart.widghts;

import com.os.soft.osssq.components.ManualChoicePanel;

class ExpandBallCountListener extends ManualChoicePanel.OnStatusChangeListener {
	final ExpandTrendManualChoicePanel panel;

	ExpandBallCountListener(ExpandTrendManualChoicePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onStatusChanged(int step) {
		panel.confirmSelection();
	}
}
