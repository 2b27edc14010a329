/*
 * Female option in the gender popup on the profile screen: it asks the activity to switch the
 * gender to Female, then dismisses the popup.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.PopupWindow;

import app.config.AuthTypes.Gender;

class GenderFemaleListener implements View.OnClickListener {
	final ContentMineActivity activity;
	final PopupWindow popup;

	GenderFemaleListener(final ContentMineActivity ctx, final PopupWindow popupWindow) {
		activity = ctx;
		popup = popupWindow;
	}

	@Override
	public void onClick(View v) {
		activity.updateGender(Gender.Female);
		popup.dismiss();
	}
}
