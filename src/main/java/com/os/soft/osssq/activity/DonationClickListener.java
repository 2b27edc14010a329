/*
 * Opens the save popup on each click by calling the activity's showSavePopup.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class DonationClickListener implements View.OnClickListener {
	final ContentDonationActivity activity;
	DonationClickListener(final ContentDonationActivity activity) 
	{
		this.activity = activity;
	}
	public void onClick(final View view)
	{
		activity.showSavePopup();
	}
}
