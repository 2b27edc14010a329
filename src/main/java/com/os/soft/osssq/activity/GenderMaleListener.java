/*
 * Male option in the gender popup on the profile screen: it asks the activity to switch the gender
 * to Male, then dismisses the popup.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.PopupWindow;

import app.config.AuthTypes.Gender;

class GenderMaleListener implements View.OnClickListener {
	final ContentMineActivity activity;
	final PopupWindow popup;

	GenderMaleListener(final ContentMineActivity ctx, final PopupWindow popupWindow) {
		activity = ctx;
		popup = popupWindow;
	}

	@Override
	public void onClick(View v) {
		activity.updateGender(Gender.Male);
		popup.dismiss();
	}
}
