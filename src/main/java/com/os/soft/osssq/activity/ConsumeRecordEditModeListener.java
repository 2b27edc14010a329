/*
 * Shows the activity's button container while edit mode is on and the adapter reports a selection,
 * and hides it when the selection is gone.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.adapters.ExpertConsumeRecordAdapter;

class ConsumeRecordEditModeListener implements
		ExpertConsumeRecordAdapter.SelectionListener {
	final ContentExpertForecastConsumeRecordActivity activity;
	ConsumeRecordEditModeListener(final ContentExpertForecastConsumeRecordActivity activity) 
	{
		this.activity = activity;
	}
	public void onSelectionChanged(final boolean selected) {
		// Outside edit mode, selection changes leave the container's visibility as it is.
		if (activity.editMode) {
			if (selected) {
				activity.buttonContainer.setVisibility(View.VISIBLE);
			} else {
				activity.buttonContainer.setVisibility(View.GONE);
			}
		}
	}
}
