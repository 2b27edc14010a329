/*
 * Runs once the community SDK login check completes after a successful avatar upload. It sends the
 * same bitmap the upload used to the community profile portrait, and passes a
 * PortraitUploadListener that keeps this object as its parent so it can reach the profile
 * activity.
 */
package com.os.soft.osssq.activity;

import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;

class AvatarUpdateListener extends Listeners.SimpleFetchListener {
	final AvatarUploadListener uploadListener;

	AvatarUpdateListener(final AvatarUploadListener listener) {
		uploadListener = listener;
	}

	@Override
	public void onComplete(Object object) {
		final LoginResponse loginResponse = (LoginResponse) object;
		updateAvatarProfile(loginResponse);
	}

	public void updateAvatarProfile(final LoginResponse loginResponse) {
		CommunityFactory.getCommSDK(uploadListener.activity).updateUserProtrait(uploadListener.bitmap,
				new PortraitUploadListener(this));
	}

}
