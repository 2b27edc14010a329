/*
 * Runs on the UI thread after plans are marked deleted, choosing which issue to show and then
 * redrawing the selector, filters, list and draw detail.
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ForecastRecordUiUpdateTask implements Runnable {
	final ForecastRecordLoadCallback parent;

	ForecastRecordUiUpdateTask(ForecastRecordLoadCallback self) {
		this.parent = self;
	}

	@Override
	public void run() {
		List<Integer> issues = new ArrayList<Integer>();
		for (int i = 0; i < parent.activity.plansByIssue.size(); i++) {
			issues.add(parent.activity.plansByIssue.keyAt(i));
		}

		// Reversing the keys puts the last key of plansByIssue first, and that issue becomes the
		// selected one; keys 101, 102 and 103 select 103. With no issues, selectedIssue falls back
		// to 0.
		if (issues.size() > 0) {
			// 对要显示的期号排序，从大到小排
			Collections.reverse(issues);
			parent.activity.selectedIssue = issues.get(0);
			parent.activity.selectedIssueText.setText(parent.activity.getString(
					R.string.forecastrecord_txt_issue, issues.get(0)));
		} else {
			parent.activity.selectedIssue = 0;
		}

		parent.activity.refreshIssueSelect();
		parent.activity.initHitSelect();
		parent.activity.refreshList();
		parent.activity.showDrawnDetail();
	}
}
