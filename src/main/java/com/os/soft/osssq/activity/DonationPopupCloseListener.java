/*
 * Dismisses the popup window passed at construction on every click; nothing else in the activity
 * changes.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.PopupWindow;

class DonationPopupCloseListener implements View.OnClickListener {
	final ContentDonationActivity activity;
	final PopupWindow popupWindow;
	DonationPopupCloseListener(final ContentDonationActivity activity,
            final PopupWindow popupWindow)
	{
		this.activity = activity;
		this.popupWindow = popupWindow; 
	}
	public void onClick(final View view) {
	  popupWindow.dismiss();
	}
}
