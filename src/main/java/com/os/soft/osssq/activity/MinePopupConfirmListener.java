/*
 * Popup button on the profile screen that starts taking a photo through the activity, then
 * dismisses the popup.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.PopupWindow;

class MinePopupConfirmListener implements View.OnClickListener {
	final ContentMineActivity activity;
	final PopupWindow popup;

	MinePopupConfirmListener(final ContentMineActivity ctx, final PopupWindow popupWindow) {
		activity = ctx;
		popup = popupWindow;
	}

	@Override
	public void onClick(View v) {
		activity.takePhoto();
		popup.dismiss();
	}
}
