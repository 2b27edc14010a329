package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.adapters.DeletableTextAdapter;

/**
 * Switches the shown issue from the drop-down, then refreshes hit options, drawn detail, list and
 * label.
 */
class ForecastRecordIssueSelectListener implements DeletableTextAdapter.OnItemActionListener {
	final ContentForecastRecordActivity activity;
	
	private long lastClickTime;
	ForecastRecordIssueSelectListener(ContentForecastRecordActivity self){
		this.activity = self;
		this.lastClickTime = 0;
	}
	@Override
	public void onItemAction(View sender, DeletableTextAdapter.ItemData item) {
		// Clicks within 500 ms of the last accepted one are ignored.
		if (System.currentTimeMillis() - lastClickTime < 500) {
			return;
		}
		this.lastClickTime = System.currentTimeMillis();
		// The payload is converted through its string form, so it must print as an integer or
		// valueOf throws NumberFormatException.
		activity.selectedIssue = Integer.valueOf(String.valueOf(item.getPayload()));
		activity.updateHitOptions();
		activity.updateDrawnDetail();
		activity.refreshList();
		activity.selectedIssueText.setText(item.getTitle());
	}
}
