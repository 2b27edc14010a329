/*
 * Last step of third-party login. On a success code, it stores the returned user as current and
 * tells the login activity the login succeeded for the media that started it. Otherwise it shows
 * the network failure message.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;
import com.os.soft.osssq.business.UserCache;

class UserRegisterResponseListener implements Response.Listener<ApiResponse<User>> {

    final UserInfoAuthListener platformListener;

    UserRegisterResponseListener(UserInfoAuthListener listener) {
        platformListener = listener;
    }

    @Override
    public void onResponse(ApiResponse<User> response) {
        handleResponse(response);
    }

    public void handleResponse(ApiResponse<User> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            UserCache.setCurrentUser(response.getData());

            // onLoginSuccess gets a one-element array holding the media picked on the login
            // screen.
            platformListener.outer.listener.activity.onLoginSuccess(new SHARE_MEDIA[]{platformListener.outer.listener.media});
        } else {
            CommonUtils2.showToast(platformListener.outer.listener.activity.getString(R.string.common_msg_netwrong));
        }
        // Outside the branch, so the progress bar is hidden whether registration succeeded or not.
        platformListener.outer.listener.activity.progressBar.setVisibility(View.GONE);
    }
}
