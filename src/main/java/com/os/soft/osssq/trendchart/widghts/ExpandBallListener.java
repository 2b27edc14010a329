/*
 * Listener for a manual choice panel's status changes. Whatever the step, it makes the expanded
 * panel confirm its current selection.
 */
package com.os.soft.osssq.trendchart.widghts;

import com.os.soft.osssq.components.ManualChoicePanel;

class ExpandBallListener extends ManualChoicePanel.OnStatusChangeListener {
	final ExpandTrendManualChoicePanel panel;

	ExpandBallListener(ExpandTrendManualChoicePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onStatusChanged(int step) {
		panel.confirmSelection();
	}
}
