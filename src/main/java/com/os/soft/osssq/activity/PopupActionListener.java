/*
 * Popup button on the profile screen that starts picking an image from the gallery through the
 * activity, then dismisses the popup.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupActionListener implements View.OnClickListener {
	final ContentMineActivity activity;
	final PopupWindow popup;

	PopupActionListener(final ContentMineActivity ctx, final PopupWindow popupWindow) {
		activity = ctx;
		popup = popupWindow;
	}

	@Override
	public void onClick(View v) {
		activity.pickImageFromGallery();
		popup.dismiss();
	}
}
