/*
 * Saves the donation drawable through the activity and then dismisses the popup, so the popup
 * stays open until saveImage returns.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.pelrimex.lottery.R;

class DonationPopupPayListener implements View.OnClickListener {
	final ContentDonationActivity activity;
	final PopupWindow popupWindow;
	DonationPopupPayListener(final ContentDonationActivity activity,
            final PopupWindow popupWindow)
	{
		this.activity = activity;
		this.popupWindow = popupWindow; 
	}
	public void onClick(final View view) {
	    activity.saveImage(R.drawable.donation);
	    popupWindow.dismiss();
	}
}
