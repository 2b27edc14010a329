/*
 * Profile screen popup button whose only effect on click is to hide its popup.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupHideListener implements View.OnClickListener {
	final ContentMineActivity activity;
	final PopupWindow popup;

	PopupHideListener(final ContentMineActivity ctx, final PopupWindow popupWindow) {
		activity = ctx;
		popup = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
