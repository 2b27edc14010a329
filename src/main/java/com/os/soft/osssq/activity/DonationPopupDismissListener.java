/*
 * Dismisses the popup window passed at construction each time its view is clicked, the same action
 * the close listener takes.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.PopupWindow;

class DonationPopupDismissListener implements View.OnClickListener {
	  final ContentDonationActivity activity;
	  final PopupWindow popupWindow;
	  DonationPopupDismissListener(final ContentDonationActivity activity,
              final PopupWindow popupWindow)
	  {
		  this.activity = activity;
		  this.popupWindow = popupWindow; 
	  }
	  public void onClick(final View view) {
	    popupWindow.dismiss();
	  }
	  
}
