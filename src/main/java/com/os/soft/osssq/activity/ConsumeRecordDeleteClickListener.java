/*
 * Handles the delete click by showing the activity's progress bar and asking SsqApi to delete the
 * ids the record adapter reports as selected.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.utils.SsqApi;

class ConsumeRecordDeleteClickListener implements View.OnClickListener {
	
	final ContentExpertForecastConsumeRecordActivity owner;
	ConsumeRecordDeleteClickListener(final ContentExpertForecastConsumeRecordActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(final View view) {
		owner.progressBar.setVisibility(View.VISIBLE);
		// Both listeners get this instance and reach the activity through its owner field; the
		// response listener hides the progress bar again.
		SsqApi.deleteConsumptionRecord(owner.recordAdapter.getSelectedIds(), 
				new ConsumeRecordDeleteResponseListener(this), 
				new ConsumeRecordWrapperErrorListener(this));
	}
}
