/*
 * Second step of the nickname save chain. Once the community SDK login check completes, it takes
 * the SDK's logged-in user, sets its name to the new nickname and asks the SDK to update the
 * profile, passing a NicknameCommListener to handle the result.
 */
package com.os.soft.osssq.activity;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.utils.CommonUtils;

/**
 * 社区登录完成后更新社区用户昵称
 */
class NicknameUpdateFetchListener extends Listeners.SimpleFetchListener {

    final NicknameSaveClickListener callback;
    final String nickname;

    NicknameUpdateFetchListener(NicknameSaveClickListener callback, String nickname) {
        this.callback = callback;
        this.nickname = nickname;
    }

    @Override
    public void onComplete(Object response) {
        // 登录响应
        handleLoginResponse((LoginResponse) response);
    }

    public void handleLoginResponse(LoginResponse response) {
        // The LoginResponse itself is not read; the user comes from the SDK's saved login info for
        // the nickname activity.
        CommUser commUser = CommonUtils.getLoginUser(callback.callback.activity);
        commUser.name = nickname;
        // The same modified user object goes to NicknameCommListener, which stores it as the
        // logged-in user on success.
        CommunityFactory.getCommSDK(callback.callback.activity).updateUserProfile(commUser, new NicknameCommListener(this, commUser));
    }
}
