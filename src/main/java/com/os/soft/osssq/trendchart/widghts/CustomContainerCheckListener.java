/*
 * Toggles the chooser's custom issue-count container when its check box changes. It builds one
 * ViewBuilder that sets focusability and the enabled state, and applies it to the views the
 * traverser finds under that container.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.View;
import android.widget.CompoundButton;

import app.view.ViewBuilder;
import app.view.ViewTraverser;

import com.pelrimex.lottery.R;

class CustomContainerCheckListener implements CompoundButton.OnCheckedChangeListener {
	final IssueCountChooser chooser;

	CustomContainerCheckListener(IssueCountChooser chooser) {
		this.chooser = chooser;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking the box makes the views focusable and enabled; unchecking makes them neither.
		ViewBuilder<View> setter = new ViewBuilder<View>().addAction(new FocusableSetter(this, isChecked)).enabled(isChecked);

		ViewTraverser traverser = ViewTraverser.fromView(chooser, R.id.trend_setting_issue_chooser_custom_container);
		traverser.applyAll(setter);
	}
}
