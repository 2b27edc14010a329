/*
 * Handles a LoginResponse by opening UserInfoActivity for the logged-in user. The user comes from
 * CommonUtils.getLoginUser for the fragment's activity and is passed under the "user" extra.
 */
package com.os.soft.osssq.fragment;

import android.content.Intent;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.ui.activities.UserInfoActivity;

final class UserInfoFetchListener extends Listeners.SimpleFetchListener<LoginResponse> {

    private final ContentMyLotteryFragment fragment;

    UserInfoFetchListener(ContentMyLotteryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onComplete(LoginResponse response) {
        openUserInfo(response);
    }

    public void openUserInfo(LoginResponse response) {
        // Only an errCode of 0 opens the screen; any other code does nothing.
        if (response.errCode == 0) {
            Intent intent = new Intent();
            intent.putExtra("user", CommonUtils.getLoginUser(fragment.getActivity()));
            intent.setClass(fragment.getActivity(), UserInfoActivity.class);
            fragment.startActivity(intent);
        }
    }
}
