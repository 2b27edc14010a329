/*
 * Community SDK callback for the gender profile update. On errCode 0 it makes the edited user the
 * SDK config's logged-in user and saves that user to the SDK user database and to the stored login
 * info. Any other code leaves local state unchanged.
 */
package com.os.soft.osssq.activity;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.CommonUtils;

class ProfileSaveListener implements Listeners.CommListener {
	final GenderProfileListener parent;
	final CommUser user;

	ProfileSaveListener(final GenderProfileListener listener, final CommUser user) {
		this.parent = listener;
		this.user = user;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(Object object) {
		onProfileSaved((Response) object);
	}

	public void onProfileSaved(final Response response) {
		// 新值保存成功，更新到本地
		if (response.errCode == 0) {
			CommConfig.getConfig().loginedUser = user;
			DatabaseAPI.getInstance().getUserDBAPI().saveUserInfoToDB(user);
			CommonUtils.saveLoginUserInfo(parent.activity, user);
		}
	}
}
