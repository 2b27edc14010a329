/*
 * Shows or hides the operation bar as the selection changes. The selection is read from the
 * adapter itself rather than from the passed flag.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.adapters.ForecastRecordAdapter;

class ForecastRecordSelectionListener implements ForecastRecordAdapter.OnSelectionChangedListener {
	final ContentForecastRecordActivity activity;

	ForecastRecordSelectionListener(ContentForecastRecordActivity self) {
		this.activity = self;
	}

	@Override
	public void onSelectionChanged(boolean isEmpty) {
		if (activity.adapter.getSelectedPlans() != null
				&& activity.adapter.getSelectedPlans().size() > 0) {
			if (!activity.operationBar.isShown()) {
				activity.operationBar.setVisibility(View.VISIBLE);
			}
			// Both values come from the selection size, so 3 selected plans give 3 and 6.
			activity.operationBar.setBetInfo(
					activity.adapter.getSelectedPlans().size(),
					activity.adapter.getSelectedPlans().size() * 2);
		} else {
			// The values are reset to 0 before the bar is hidden.
			activity.operationBar.setBetInfo(0, 0);
			if (activity.operationBar.isShown()) {
				activity.operationBar.setVisibility(View.GONE);
			}
		}
	}
}
