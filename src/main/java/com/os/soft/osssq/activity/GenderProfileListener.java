/*
 * Community SDK callback that runs after a login check. It takes the community's logged-in user,
 * sets its gender from genderCode and sends the profile update; ProfileSaveListener handles the
 * result of that update.
 */
package com.os.soft.osssq.activity;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.utils.CommonUtils;

class GenderProfileListener extends Listeners.SimpleFetchListener {
	final ContentMineActivity activity;
	final int genderCode;

	GenderProfileListener(final ContentMineActivity ctx, final int genderCode) {
		this.activity = ctx;
		this.genderCode = genderCode;
	}

	@Override
	public void onComplete(Object object) {
		final LoginResponse loginResponse = (LoginResponse) object;
		updateGender(loginResponse);
	}

	public void updateGender(final LoginResponse loginResponse) {
		final CommUser user = CommonUtils.getLoginUser(activity);
		// A negative code leaves the gender as it is; 1 maps to MALE, and any other non-negative
		// value, such as 0 or 2, maps to FEMALE.
		if (genderCode > -1) {
			user.gender = genderCode == 1 ? CommUser.Gender.MALE : CommUser.Gender.FEMALE;
		}
		// 更新用户资料
		CommunityFactory.getCommSDK(activity).updateUserProfile(user, new ProfileSaveListener(this, user));

	}
}
