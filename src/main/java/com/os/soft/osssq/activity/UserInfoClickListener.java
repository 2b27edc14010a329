/*
 * Click handler that reads the cached current user at the moment of the click and passes it to the
 * profile screen's phone item handler.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.UserCache;

class UserInfoClickListener implements View.OnClickListener {
	final ContentMineActivity activity;

	UserInfoClickListener(final ContentMineActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onClick(View v) {
		final User current = UserCache.getCurrentUser();
		activity.handlePhoneItemClick(current);
	}
}
