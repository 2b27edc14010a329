/*
 * Community SDK callback for the portrait upload started by AvatarUpdateListener. When the
 * response is present and its errCode is 0, it saves the SDK config's logged-in user both to the
 * SDK user database and to the stored login info, reaching the profile activity through the parent
 * chain; otherwise it does nothing.
 */
package com.os.soft.osssq.activity;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;
import com.umeng.comm.core.utils.CommonUtils;

class PortraitUploadListener extends Listeners.SimpleFetchListener {
	final AvatarUpdateListener parent;

	PortraitUploadListener(final AvatarUpdateListener listener) {
		parent = listener;
	}

	@Override
	public void onComplete(Object object) {
		final PortraitUploadResponse response = (PortraitUploadResponse) object;
		saveLoginUser(response);
	}

	public void saveLoginUser(final PortraitUploadResponse response) {
		if (response != null && response.errCode == 0) {
			// 更新缓存
			final CommUser loginUser = CommConfig.getConfig().loginedUser;
			DatabaseAPI.getInstance().getUserDBAPI().saveUserInfoToDB(loginUser);
			CommonUtils.saveLoginUserInfo(parent.uploadListener.activity, loginUser);
		}
	}

}
