/*
 * Click handler that hides the expanded manual choice panel it was built with, whichever view was
 * clicked.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {
	final ExpandTrendManualChoicePanel panel;

	CollapseClickListener(ExpandTrendManualChoicePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.hidePanel();
	}
}
